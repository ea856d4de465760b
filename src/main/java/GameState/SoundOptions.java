/*
 * Sound settings screen that flips the static effects flag on AudioPlayer. The label is rebuilt
 * from that flag on every draw, so a toggle shows on the next frame.
 */
package GameState;

import Audio.AudioPlayer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;

import main.GamePanel;

public class SoundOptions extends GameState_2 {

	public SoundOptions(GameStateManager gsm) {
		super(gsm);
	}

	public void init() {}

	protected void update() {}

	protected void draw(Graphics2D g) {
		g.setColor(Color.BLACK);
		g.fillRect(0, 0, GamePanel.WIDTH, GamePanel.HEIGHT);
		g.setColor(Color.WHITE);
		g.setFont(new Font("Calibri", Font.BOLD, 24));
		g.drawString("Effetti sonori: " + (AudioPlayer.sfxOn ? "attivi" : "disattivati"), 100, 110);
		g.setFont(new Font("Calibri", Font.PLAIN, 18));
		g.drawString("Invio: attiva/disattiva   Esc: menu", 100, 160);
	}

	protected void keyPressed(int k) {
		if(k == KeyEvent.VK_ENTER)
			AudioPlayer.sfxOn = !AudioPlayer.sfxOn;
		// Escape returns to the menu through the loading screen.
		if(k == KeyEvent.VK_ESCAPE)
			gsm.setState(GameStateManager.LOADINGSCREEN, GameStateManager.MENUSTATE, null);
	}

	protected void keyReleased(int k) {}
}
