/*
 * Loads one image when built and stretches it over the whole GamePanel area on every draw; update
 * does nothing.
 */
package TileMap;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

import main.GamePanel;

public class Background {

	private BufferedImage image;

	public Background(String path) {
		try {
			image = ImageIO.read(getClass().getResourceAsStream(path));
		}catch(Exception e) {
			e.printStackTrace();
		}
	}

	public void update() {}

	public void draw(Graphics2D g) {
		g.drawImage(image, 0, 0, GamePanel.WIDTH, GamePanel.HEIGHT, null);
	}
}
