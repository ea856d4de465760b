/*
 * A stationary animated acid hazard: the constructor cuts 32 frames whose height depends on imh,
 * and each update pins the object at its own x and y, prints that position and advances the
 * animation.
 */
package Entity.Enemies;

import Entity.Animation;
import Entity.Enemy;

import TileMap.TileMap_2;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

public class Acid extends Enemy {

	private BufferedImage[] sprites;
	
	public Acid(TileMap_2 tm, int nx, int ny, int imh) {
		super(tm);
		x = nx;
		if(imh>0)
			y = ny;
		else	// imh <= 0: shift the sprite down by half of it
			y = ny - imh/2 + 2;
		
		width = 32;
		// A negative imh shortens every frame: imh = -6 gives height 21 and, through the branch
		// above, y = ny + 3 + 2.
		height = 27	 + imh;
		cwidth = 32;
		cheight = 32;
		
		//load sprites
		try {
			BufferedImage spriteS = ImageIO.read(getClass().getResourceAsStream("/Sprites/tiles/acid_static.png"));
			sprites = new BufferedImage[32];
			// The frames are 32 pixels apart, so the strip must be at least 1024 pixels wide.
			for (int i = 0; i < sprites.length; i++) {
				sprites[i] = spriteS.getSubimage(i * width, 0, width, height);
			}
			
			animation = new Animation();
			animation.setFrames(sprites);
			animation.setDelay(210);
						
		}catch(Exception e){
			e.printStackTrace();
		}		
		
	}
	
	public void getNextPosition() {}
	
	public void update() {
		
		setPosition(x, y);
		
		System.out.println(x + " - " + y);
		
		animation.update();
	}
	
	public void draw(Graphics2D g) {
		
		setMapPosition();
		super.draw(g);
	}
}
