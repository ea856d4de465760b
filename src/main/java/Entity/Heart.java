/*
 * A health pickup that drops slowly onto the tile map, cycles three frames and restores one point
 * of the player's health when touched. Each update either flags it for removal once below y 465,
 * or moves it through tile collision and advances the animation. A box test against the player's
 * position then plays the heart sound, raises health by 1 up to a cap of 5 and sets the removal
 * flag. shouldRemove exposes that flag to the holder.
 */
package Entity;

import Audio.AudioPlayer;

import TileMap.TileMap_2;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;

import javax.imageio.ImageIO;

public class Heart extends MapObject {

	// animation
	private BufferedImage[] sprites;
	private BufferedImage[] hitSprites;
	
	// removal flag
	public boolean remove;
	
	///Player
	private Player player;
	
	//sound
	private HashMap<String,AudioPlayer> sfx;
	static File soundsFiles = new File(System.getProperty("user.dir"));
	static String resFilePath = "Sounds/SFX/";

	public Heart(TileMap_2 tm, int nx, int ny, Player p) {
		

		super(tm);
				
		fallSpeed = 0.5;
		maxFallSpeed = 10.0;
		
		x = nx;
		y = ny;
		
		width = 17;
		height = 17;
		cwidth = 20;
		cheight = 20;

		player = p;
		
		//load sprites
		try {
			
			BufferedImage spriteS = ImageIO.read(getClass().getResourceAsStream("/Sprites/items/heart.png"));
			sprites = new BufferedImage[3];
			for (int i = 0; i < sprites.length; i++) {
				sprites[i] = spriteS.getSubimage(i * width, 0, width, height);
			}
			
			hitSprites = new BufferedImage[3];
			for (int i = 0; i < hitSprites.length; i++) {
				// The second row, starting at y = 17, holds three more 17x17 frames.
				hitSprites[i] = spriteS.getSubimage(i * width, height, width, height);
			}
			
			animation = new Animation();
			animation.setFrames(sprites);
			animation.setDelay(250);
						
		}catch(Exception e){
			e.printStackTrace();
		}
		
		sfx = new HashMap<String,AudioPlayer>();
		sfx.put("heart", new AudioPlayer(resFilePath +  "heart.wav"));	
	}
	
		public void getNextPosition() {
		
		// falling
		if(falling) {
			// dy is assigned rather than accumulated, so a falling heart moves at a constant 0.5
			// per update instead of speeding up.
			dy = fallSpeed;
		}
	}
	
	public void update() {
		
		
			if(gety() > 465) {
				if(animation.hasPlayedOnce()) {
					remove = true;
				}
				remove = true;
			} 
			else {
			// update position
			getNextPosition();
			checkTileMapCollision();
			setPosition(xtemp, ytemp);
		
			animation.update();
			}
			
			// With cwidth 20, the player's x must lie strictly between xtemp - 20 and xtemp + 20,
			// and likewise for y with cheight.
			if(   player.getx() > xtemp - cwidth && player.getx() < xtemp + cwidth &&
					   player.gety() > ytemp - cheight && player.gety() < ytemp + cheight) {
					
					sfx.get("heart").play();
					player.setHealth(player.getHealth() + 1);
					// Clamps the raise: a player at 5 goes to 6 and is set back to 5.
					if(player.getHealth() > 5)
						player.setHealth(5);
					remove = true;
					
				}
			
	}
	
	public boolean shouldRemove() { return remove; }
	
	public void draw(Graphics2D g) {
		
		setMapPosition();
		super.draw(g);
	}
}
