/*
 * Base for game screens; the constructor stores the manager and calls init at once, so a
 * subclass's own fields are not yet assigned when init runs.
 */
package GameState;

import java.awt.Graphics2D;

public abstract class GameState_2 {

	protected GameStateManager gsm;

	public GameState_2(GameStateManager gsm) {
		this.gsm = gsm;
		init();
	}

	public abstract void init();
	protected abstract void update();
	protected abstract void draw(Graphics2D g);
	protected abstract void keyPressed(int k);
	protected abstract void keyReleased(int k);
}
