/*
 * Level5State behaviour reporting level 7, moving on to LEVEL8STATE afterwards.
 */
package GameState.w0;

import GameState.GameStateManager;

public class Level7State extends Level5State {

	public Level7State(GameStateManager gsm, int []save) {
		super(gsm, save);
	}

	protected int level() { return 7; }

	protected int nextState() { return GameStateManager.LEVEL8STATE; }
}
