/*
 * A projectile that flies level at a fixed 3 pixels per update in the direction given, and reports
 * itself for removal once setHit is called or a wall stops it.
 */
package Entity.Enemies;

import Entity.MapObject;

import TileMap.TileMap_2;

import java.awt.Graphics2D;

//la carota lanciata da Brocky: vola dritta finché non colpisce
public class Carrot extends MapObject {

	private boolean hit;

	public Carrot(TileMap_2 tm, boolean right) {
		this(tm, right, "/Sprites/Enemies/carrot.gif");
	}

	/**
	 * Subclasses change only the sprite path; the 16-pixel width is also the step used to cut
	 * frames from the strip.
	 */
	protected Carrot(TileMap_2 tm, boolean right, String sprite) {

		super(tm);

		facingRight = right;
		moveSpeed = 3;
		// dx is set once and never accelerated, and dy stays 0, so it holds until collision sets
		// dx to 0.
		dx = right ? moveSpeed : -moveSpeed;

		width = 16;
		height = 8;
		cwidth = 12;
		cheight = 6;

		loadSprites(sprite, 2, 70);
	}

	public void setHit() { hit = true; }

	public boolean shouldRemove() { return hit; }

	public void update() {
		checkTileMapCollision();
		setPosition(xtemp, ytemp);
		//contro un muro
		if(dx == 0)
			hit = true;
		animation.update();
	}

	public void draw(Graphics2D g) {
		setMapPosition();
		super.draw(g);
	}
}
