/*
 * Level5State behaviour reporting level 6, moving on to LEVEL7STATE afterwards.
 */
package GameState.w0;

import GameState.GameStateManager;

public class Level6State extends Level5State {

	public Level6State(GameStateManager gsm, int []save) {
		super(gsm, save);
	}

	protected int level() { return 6; }

	protected int nextState() { return GameStateManager.LEVEL7STATE; }
}
