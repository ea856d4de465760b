/*
 * Level5State behaviour reporting level 3, moving on to LEVEL4STATE afterwards.
 */
package GameState.w0;

import GameState.GameStateManager;

public class Level3State extends Level5State {

	public Level3State(GameStateManager gsm, int []save) {
		super(gsm, save);
	}

	protected int level() { return 3; }

	protected int nextState() { return GameStateManager.LEVEL4STATE; }
}
