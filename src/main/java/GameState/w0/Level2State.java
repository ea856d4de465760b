/*
 * Level5State behaviour reporting level 2, moving on to LEVEL3STATE afterwards.
 */
package GameState.w0;

import GameState.GameStateManager;

public class Level2State extends Level5State {

	public Level2State(GameStateManager gsm, int []save) {
		super(gsm, save);
	}

	protected int level() { return 2; }

	protected int nextState() { return GameStateManager.LEVEL3STATE; }
}
