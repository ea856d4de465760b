/*
 * An Enemy walking at 0.6 pixels per update with 5 health, starting to the right; its strip has 2
 * frames of 20 pixels, 200 ms each.
 */
package Entity.Enemies;

import Entity.Enemy;

import TileMap.TileMap_2;

//la carota che cammina
public class Carrot2 extends Enemy {

	public Carrot2(TileMap_2 tm) {

		super(tm);

		moveSpeed = 0.6;
		maxSpeed = 0.6;
		fallSpeed = 0.2;
		maxFallSpeed = 10.0;

		width = 20;
		height = 30;
		cwidth = 16;
		cheight = 26;

		health = maxHealth = 5;
		damage = 1;

		loadSprites("/Sprites/Enemies/carrot2.gif", 2, 200);

		right = true;
		facingRight = true;
	}
}
