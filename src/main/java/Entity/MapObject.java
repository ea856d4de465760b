/*
 * Shared base for moving sprites: it holds position, velocity, a collision box and movement flags,
 * resolves moves against the solid tiles of a TileMap_2, and draws the current frame relative to
 * the camera. Subclasses set sizes and speeds, then call loadSprites; each update sets dx and dy,
 * calls checkTileMapCollision and applies xtemp and ytemp with setPosition, and setMapPosition
 * runs before drawing.
 */
package Entity;

import TileMap.TileMap_2;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

public class MapObject {

	protected TileMap_2 tileMap;
	protected int tileSize;
	/**
	 * Camera offset copied from the tile map by setMapPosition and added to x and y when drawing.
	 */
	protected double xmap;
	protected double ymap;

	//posizione e velocità
	protected double x;
	protected double y;
	protected double dx;
	protected double dy;
	/**
	 * Result of checkTileMapCollision; it only takes effect when the subclass passes it to
	 * setPosition.
	 */
	protected double xtemp;
	protected double ytemp;

	//dimensioni dello sprite e del box di collisione
	protected int width;
	protected int height;
	/**
	 * Collision box size, centred on (x, y) like the sprite.
	 */
	protected int cwidth;
	protected int cheight;

	//tile toccate dal box di collisione
	private int leftCol;
	private int rightCol;
	private int topRow;
	private int bottomRow;
	private boolean topLeft;
	private boolean topRight;
	private boolean bottomLeft;
	private boolean bottomRight;

	/**
	 * Set by loadSprites and left null if the sheet could not be read.
	 */
	public Animation animation;
	protected int currentAction;
	protected boolean facingRight;

	//movimento
	protected boolean left;
	protected boolean right;
	protected boolean up;
	protected boolean down;
	protected boolean jumping;
	protected boolean falling;
	protected double moveSpeed;
	protected double maxSpeed;
	protected double fallSpeed;
	protected double maxFallSpeed;

	public MapObject(TileMap_2 tm) {
		tileMap = tm;
		tileSize = tm.getTileSize();
	}

	//una riga di sprite larghi width
	protected void loadSprites(String path, int frames, int delay) {
		try {
			// Frames are cut left to right at multiples of width, so width and height must be set
			// first; for width 20 and 2 frames the cuts start at x 0 and 20.
			BufferedImage spritesheet = ImageIO.read(getClass().getResourceAsStream(path));
			BufferedImage[] sprites = new BufferedImage[frames];
			for(int i = 0; i < frames; i++)
				sprites[i] = spritesheet.getSubimage(i * width, 0, width, height);
			animation = new Animation();
			animation.setFrames(sprites);
			animation.setDelay(delay);
		}catch(Exception e) {
			e.printStackTrace();
		}
	}

	public boolean intersets(MapObject o) {
		return getRectangle().intersects(o.getRectangle());
	}

	private Rectangle getRectangle() {
		// x and y are the centre, so for x 100 and cwidth 16 the box covers pixels 92 to 107.
		return new Rectangle((int) x - cwidth / 2, (int) y - cheight / 2, cwidth, cheight);
	}

	private void calculateCorners(double x, double y) {
		// The -1 keeps a box that ends exactly on a tile edge out of the next tile: for tileSize
		// 30, x 45 and cwidth 30, both columns come out as 1.
		leftCol = (int) Math.floor((x - cwidth / 2) / tileSize);
		rightCol = (int) Math.floor((x + cwidth / 2 - 1) / tileSize);
		topRow = (int) Math.floor((y - cheight / 2) / tileSize);
		bottomRow = (int) Math.floor((y + cheight / 2 - 1) / tileSize);
		topLeft = tileMap.isSolid(topRow, leftCol);
		topRight = tileMap.isSolid(topRow, rightCol);
		bottomLeft = tileMap.isSolid(bottomRow, leftCol);
		bottomRight = tileMap.isSolid(bottomRow, rightCol);
	}

	//xtemp e ytemp: dove arriva l'oggetto con dx e dy, fermandosi contro le tile solide
	public void checkTileMapCollision() {
		xtemp = x;
		ytemp = y;

		// Each axis is tested from the unmoved position on the other axis, so a block on one axis
		// does not stop motion on the other.
		calculateCorners(x, y + dy);
		if(dy < 0 && (topLeft || topRight)) {
			dy = 0;
			// Puts the box top just under the solid row: topRow 2, tileSize 30 and cheight 20 give
			// ytemp 100.
			ytemp = (topRow + 1) * tileSize + cheight / 2;
		}
		else if(dy > 0 && (bottomLeft || bottomRight)) {
			dy = 0;
			falling = false;
			// Landing rests the box bottom on the solid row: bottomRow 5, tileSize 30 and cheight
			// 26 give 150 - 13 = 137.
			ytemp = bottomRow * tileSize - cheight / 2;
		}
		else ytemp += dy;

		calculateCorners(x + dx, y);
		if(dx < 0 && (topLeft || bottomLeft)) {
			dx = 0;
			xtemp = (leftCol + 1) * tileSize + cwidth / 2;
		}
		else if(dx > 0 && (topRight || bottomRight)) {
			dx = 0;
			xtemp = rightCol * tileSize - cwidth / 2;
		}
		else xtemp += dx;

		if(!falling) {
			// Probing one pixel below the new position starts a fall when the object walks off a
			// ledge; an object already falling is left alone until it lands.
			calculateCorners(xtemp, ytemp + 1);
			falling = !bottomLeft && !bottomRight;
		}
	}

	public int getx() { return (int) x; }

	public int gety() { return (int) y; }

	public void setPosition(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public void setMapPosition() {
		xmap = tileMap.getx();
		ymap = tileMap.gety();
	}

	public void setLeft(boolean b) { left = b; }

	public void setRight(boolean b) { right = b; }

	public void setUp(boolean b) { up = b; }

	public void setDown(boolean b) { down = b; }

	public void setJumping(boolean b) { jumping = b; }

	//l'immagine dell'animazione, specchiata se guarda a sinistra
	public void draw(Graphics2D g) {
		int drawX = (int) (x + xmap - width / 2);
		int drawY = (int) (y + ymap - height / 2);
		// Facing left draws with negative width from the right edge, mirroring the image inside
		// the same box.
		if(facingRight)
			g.drawImage(animation.getImage(), drawX, drawY, null);
		else
			g.drawImage(animation.getImage(), drawX + width, drawY, -width, height, null);
	}
}
