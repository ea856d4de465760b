/*
 * Level5State behaviour reporting level 8, then going back to MENUSTATE.
 */
package GameState.w0;

import GameState.GameStateManager;

public class Level8State extends Level5State {

	public Level8State(GameStateManager gsm, int []save) {
		super(gsm, save);
	}

	protected int level() { return 8; }

	protected int nextState() { return GameStateManager.MENUSTATE; }
}
