/*
 * An Enemy walking at 0.3 pixels per update with 3 health, starting to the right; its strip has 3
 * frames of 30 pixels, 300 ms each.
 */
package Entity.Enemies;

import Entity.Enemy;

import TileMap.TileMap_2;

public class Slugger extends Enemy {

	public Slugger(TileMap_2 tm) {

		super(tm);

		moveSpeed = 0.3;
		maxSpeed = 0.3;
		fallSpeed = 0.2;
		maxFallSpeed = 10.0;

		width = 30;
		height = 30;
		cwidth = 20;
		cheight = 20;

		health = maxHealth = 3;
		damage = 1;

		loadSprites("/Sprites/Enemies/slugger.gif", 3, 300);

		right = true;
		facingRight = true;
	}
}
