/*
 * Level5State behaviour reporting level 4, moving on to LEVEL5STATE afterwards.
 */
package GameState.w0;

import GameState.GameStateManager;

public class Level4State extends Level5State {

	public Level4State(GameStateManager gsm, int []save) {
		super(gsm, save);
	}

	protected int level() { return 4; }

	protected int nextState() { return GameStateManager.LEVEL5STATE; }
}
