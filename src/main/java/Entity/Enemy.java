/*
 * Base enemy that walks under gravity and turns at walls, taking damage with a 400 ms flinch
 * window during which more hits are ignored. update computes velocity, resolves tile collisions,
 * then moves.
 */
package Entity;

import TileMap.TileMap_2;

import java.awt.Graphics2D;

public class Enemy extends MapObject {

	protected int health;
	protected int maxHealth;
	protected int damage;
	protected boolean dead;

	protected boolean flinching;
	protected long flinchTimer;

	public Enemy(TileMap_2 tm) {
		super(tm);
	}

	public boolean isDead() { return dead; }

	public int getDamage() { return damage; }

	/**
	 * A hit on a dead or flinching enemy is dropped, so 3 health against damage 1 needs three hits
	 * at least 400 ms apart.
	 */
	public void hit(int damage) {
		if(dead || flinching) return;
		health -= damage;
		if(health <= 0) dead = true;
		flinching = true;
		flinchTimer = System.nanoTime();
	}

	private void getNextPosition() {
		if(left) dx = Math.max(dx - moveSpeed, -maxSpeed);
		else if(right) dx = Math.min(dx + moveSpeed, maxSpeed);
		if(falling) dy = Math.min(dy + fallSpeed, maxFallSpeed);
	}

	//cammina a destra e a sinistra, girandosi contro i muri
	public void update() {
		getNextPosition();
		checkTileMapCollision();
		setPosition(xtemp, ytemp);

		if(flinching && (System.nanoTime() - flinchTimer) / 1000000 > 400)
			flinching = false;

		// Collision sets dx to 0 at a wall, so the walking direction flips, with left kept
		// opposite to right.
		if(dx == 0) {
			right = !right;
			left = !right;
			facingRight = right;
		}

		animation.update();
	}

	public void draw(Graphics2D g) {
		setMapPosition();
		super.draw(g);
	}
}
