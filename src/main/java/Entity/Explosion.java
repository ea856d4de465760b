/*
 * A one-shot animation of six 30x30 frames centred on a world point; update marks it for removal
 * after one full pass, and draw adds the camera offset given through setMapPosition.
 */
package Entity;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

public class Explosion {

	private int x;
	private int y;
	private int xmap;
	private int ymap;

	private int width = 30;
	private int height = 30;

	private Animation animation;
	private boolean remove;

	public Explosion(int x, int y) {

		this.x = x;
		this.y = y;

		animation = new Animation();
		try {
			BufferedImage spritesheet = ImageIO.read(getClass().getResourceAsStream("/Sprites/Enemies/explosion.gif"));
			BufferedImage[] sprites = new BufferedImage[6];
			for(int i = 0; i < sprites.length; i++)
				sprites[i] = spritesheet.getSubimage(i * width, 0, width, height);
			animation.setFrames(sprites);
			animation.setDelay(70);
		}catch(Exception e) {
			e.printStackTrace();
		}
	}

	//si gioca una volta sola
	public void update() {
		animation.update();
		if(animation.hasPlayedOnce())
			remove = true;
	}

	public boolean shouldRemove() { return remove; }

	public void setMapPosition(int x, int y) {
		xmap = x;
		ymap = y;
	}

	public void draw(Graphics2D g) {
		// Subtracting half the size centres the image on (x, y); until setMapPosition is called
		// the offset stays 0.
		g.drawImage(animation.getImage(), x + xmap - width / 2, y + ymap - height / 2, null);
	}
}
