/*
 * Game-over screen with no per-frame logic: draw paints a black panel with the message, and Enter
 * goes back to the menu.
 */
package GameState;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;

import main.GamePanel;

public class DeathSceneState extends GameState_2 {

	public DeathSceneState(GameStateManager gsm) {
		super(gsm);
	}

	public void init() {}

	protected void update() {}

	protected void draw(Graphics2D g) {
		g.setColor(Color.BLACK);
		g.fillRect(0, 0, GamePanel.WIDTH, GamePanel.HEIGHT);
		g.setFont(new Font("Calibri", Font.BOLD, 48));
		g.setColor(Color.RED);
		g.drawString("Sei morto!", 150, 110);
		g.setFont(new Font("Calibri", Font.PLAIN, 20));
		g.setColor(Color.WHITE);
		g.drawString("Premi Invio per tornare al menu", 120, 170);
	}

	protected void keyPressed(int k) {
		// Goes through the loading screen with the menu as its target and no save data.
		if(k == KeyEvent.VK_ENTER)
			gsm.setState(GameStateManager.LOADINGSCREEN, GameStateManager.MENUSTATE, null);
	}

	protected void keyReleased(int k) {}
}
