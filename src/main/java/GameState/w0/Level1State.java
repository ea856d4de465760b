/*
 * Level 1 on top of Level5State, followed by LEVEL2STATE, replacing the slugger, brock and carrot
 * spawn lists with one fixed point each.
 */
package GameState.w0;

import GameState.GameStateManager;

import java.awt.Point;

public class Level1State extends Level5State {

	public Level1State(GameStateManager gsm, int []save) {
		super(gsm, save);
	}

	protected int level() { return 1; }

	protected int nextState() { return GameStateManager.LEVEL2STATE; }

	protected Point[] sluggerPoints() { return new Point[] { new Point(20, 12) }; }

	protected Point[] brockPoints() { return new Point[] { new Point(8, 12) }; }

	protected Point[] carrotPoints() { return new Point[] { new Point(32, 12) }; }
}
