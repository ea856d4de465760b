/*
 * Timed transition screen: it counts updates while showing a fixed message, then switches to the
 * state it was built with and hands on its data as it is, possibly null.
 */
package GameState;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;

import main.GamePanel;

public class LoadingScreen extends GameState_2 {

	private int newState;
	private int[] data;
	private int timer;

	public LoadingScreen(GameStateManager gsm, int newState, int[] data) {
		super(gsm);
		this.newState = newState;
		this.data = data;
	}

	public void init() {}

	//circa un secondo di caricamento, poi il nuovo stato
	protected void update() {
		timer++;
		// Fires on the 60th update, passing newState in both positions.
		if(timer >= 60)
			gsm.setState(newState, newState, data);
	}

	protected void draw(Graphics2D g) {
		g.setColor(Color.BLACK);
		g.fillRect(0, 0, GamePanel.WIDTH, GamePanel.HEIGHT);
		g.setColor(Color.WHITE);
		g.setFont(new Font("Calibri", Font.BOLD, 24));
		g.drawString("Caricamento...", 180, 128);
	}

	protected void keyPressed(int k) {}

	protected void keyReleased(int k) {}
}
