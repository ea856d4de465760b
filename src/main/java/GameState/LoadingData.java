/*
 * A pass-through state that, on its first update, hands the saved data to the level state it
 * names; it draws nothing and ignores keys.
 */
package GameState;

import java.awt.Graphics2D;

public class LoadingData extends GameState_2 {

	private static final int[] LEVELS = {
			GameStateManager.LEVEL1STATE, GameStateManager.LEVEL2STATE, GameStateManager.LEVEL3STATE, GameStateManager.LEVEL4STATE,
			GameStateManager.LEVEL5STATE, GameStateManager.LEVEL6STATE, GameStateManager.LEVEL7STATE, GameStateManager.LEVEL8STATE
	};

	private int[] data;

	public LoadingData(GameStateManager gsm, int[] data) {
		super(gsm);
		this.data = data;
	}

	public void init() {}

	//data = {mondo, livello, x, y, vita, ciambelle}
	protected void update() {
		// data[1] is the level counted from 1, so level 3 picks LEVELS[2], which is LEVEL3STATE.
		gsm.setState(LEVELS[data[1] - 1], 0, data);
	}

	protected void draw(Graphics2D g) {}

	protected void keyPressed(int k) {}

	protected void keyReleased(int k) {}
}
