/*
 * Draws the player's health, donut count and coins as white text at the top left, with health
 * shown against a fixed maximum of 5.
 */
package Entity;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;

public class HUD {

	private Player player;
	private Font font;

	public HUD(Player p) {
		player = p;
		font = new Font("Calibri", Font.BOLD, 14);
	}

	public void draw(Graphics2D g) {
		g.setFont(font);
		g.setColor(Color.WHITE);
		g.drawString("Vita: " + player.getHealth() + "/5", 10, 20);
		g.drawString("Ciambelle: " + player.getDonut(), 10, 38);
		g.drawString("Monete: " + player.getCoins(), 10, 56);
	}
}
