/*
 * Player character: each update turns the input flags into velocity, resolves tile collisions,
 * moves to the result, then advances the punch and throw states, recharges donut energy, updates
 * the live donuts and picks an animation row. checkAttack uses the punching flag and the donut
 * list that update maintains to damage enemies, and takes contact damage back through hit. hit
 * starts a one-second invulnerable flinch, which draw shows by blinking. Facing direction and
 * horizontal movement are held still while an attack animation plays on the ground.
 */
package Entity;

import GameState.GameStateManager;

import TileMap.TileMap_2;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.imageio.ImageIO;

public class Player extends MapObject {

	private int health;
	private int coins;
	private boolean flinching;
	/**
	 * System.nanoTime of the last accepted hit; update compares it in milliseconds and draw in
	 * tenths of a second.
	 */
	private long flinchTimer;

	//ciambelle: energia che si ricarica piano, ogni lancio ne consuma
	private int donut;
	/**
	 * Energy rises by one per update up to maxDonut and each throw costs donutCost, so a full 2500
	 * allows five throws in a row.
	 */
	private int maxDonut;
	private int donutCost;
	private int donutDamage;
	private boolean donuting;
	private ArrayList<Donut> donuts;

	private boolean punching;
	private int punchDamage;
	private int punchRange;

	private boolean gliding;

	private double stopSpeed;
	private double jumpStart;
	private double stopJumpSpeed;

	//animazioni: una riga dello spritesheet per azione
	private ArrayList<BufferedImage[]> sprites;
	/**
	 * Frame counts per spritesheet row, indexed by the action constants below, so their order must
	 * follow the rows of the sheet.
	 */
	private final int[] numFrames = {2, 4, 1, 1, 2, 2, 2};

	private static final int IDLE = 0;
	private static final int WALKING = 1;
	private static final int JUMPING = 2;
	private static final int FALLING = 3;
	private static final int GLIDING = 4;
	private static final int PUNCHING = 5;
	private static final int DONUTING = 6;

	public Player(TileMap_2 tm) {

		super(tm);

		width = 30;
		height = 30;
		cwidth = 20;
		cheight = 20;

		moveSpeed = 0.3;
		maxSpeed = 1.6;
		stopSpeed = 0.4;
		fallSpeed = 0.15;
		maxFallSpeed = 4.0;
		jumpStart = -4.8;
		stopJumpSpeed = 0.3;

		facingRight = true;

		health = 5;
		donut = maxDonut = 2500;
		donutCost = 500;
		donutDamage = 3;
		donuts = new ArrayList<Donut>();
		punchDamage = 2;
		punchRange = 40;

		try {
			BufferedImage spritesheet = ImageIO.read(getClass().getResourceAsStream("/Sprites/Player/playersprites.gif"));
			sprites = new ArrayList<BufferedImage[]>();
			for(int i = 0; i < numFrames.length; i++) {
				BufferedImage[] bi = new BufferedImage[numFrames[i]];
				for(int j = 0; j < numFrames[i]; j++)
					bi[j] = spritesheet.getSubimage(j * width, i * height, width, height);
				sprites.add(bi);
			}
		}catch(Exception e) {
			e.printStackTrace();
		}

		animation = new Animation();
		// -1 matches no action, so the following setAction(IDLE) is not skipped by its same-action
		// check.
		currentAction = -1;
		setAction(IDLE, 400);
	}

	public int getHealth() { return health; }

	public void setHealth(int health) { this.health = health; }

	public int getDonut() { return donut; }

	public void setDonut(int donut) { this.donut = donut; }

	public int getCoins() { return coins; }

	public void addCoin(int n) { coins += n; }

	public void setGliding(boolean b) { gliding = b; }

	public void setPunching() { punching = true; }

	public void setDonuting() { donuting = true; }

	public void hit(int damage) {
		// Hits are ignored during the flinch window, so constant contact costs at most one hit per
		// second.
		if(flinching) return;
		// Clamped at zero: health 1 hit for 3 becomes 0, not -2.
		health = Math.max(health - damage, 0);
		flinching = true;
		flinchTimer = System.nanoTime();
	}

	public void checkAttack(ArrayList<Enemy> enemies) {
		for(int i = 0; i < enemies.size(); i++) {
			Enemy e = enemies.get(i);

			//pugno: i nemici subito davanti
			if(punching && e.gety() > y - height / 2 && e.gety() < y + height / 2) {
				// Only the facing side counts, with strict bounds: at x = 100 facing right,
				// enemies with 100 < x < 140 are hit, inside a vertical band of 15 px each way.
				if(facingRight ? e.getx() > x && e.getx() < x + punchRange : e.getx() < x && e.getx() > x - punchRange)
					e.hit(punchDamage);
			}

			//ciambelle
			for(int j = 0; j < donuts.size(); j++) {
				if(donuts.get(j).intersets(e)) {
					e.hit(donutDamage);
					donuts.get(j).setHit();
					break;
				}
			}

			//contatto con il nemico
			if(intersets(e))
				hit(e.getDamage());
		}
	}

	private void getNextPosition() {
		// Accelerate by moveSpeed up to maxSpeed; with no input, slow by stopSpeed and clamp at 0
		// so the sign never flips.
		if(left) dx = Math.max(dx - moveSpeed, -maxSpeed);
		else if(right) dx = Math.min(dx + moveSpeed, maxSpeed);
		else if(dx > 0) dx = Math.max(dx - stopSpeed, 0);
		else if(dx < 0) dx = Math.min(dx + stopSpeed, 0);

		//fermo a terra mentre colpisce
		if((currentAction == PUNCHING || currentAction == DONUTING) && !falling)
			dx = 0;

		// A jump starts only from the ground; falling then stays true, so a held jump does not
		// fire again in mid-air.
		if(jumping && !falling) {
			dy = jumpStart;
			falling = true;
		}

		if(falling) {
			dy += fallSpeed;
			// Past the apex jumping is cleared; if jump is released while still rising,
			// stopJumpSpeed is added each update for a shorter jump.
			if(dy > 0) jumping = false;
			if(dy < 0 && !jumping) dy += stopJumpSpeed;
			// The glide cap is applied after maxFallSpeed, so while gliding the descent is at most
			// 1 per update, and rising is not limited.
			if(dy > maxFallSpeed) dy = maxFallSpeed;
			//planata: caduta lenta
			if(gliding && dy > 1) dy = 1;
		}
	}

	private void setAction(int action, int delay) {
		// Returning early keeps the animation from restarting every frame while the action is
		// unchanged.
		if(currentAction == action) return;
		currentAction = action;
		animation.setFrames(sprites.get(action));
		animation.setDelay(delay);
	}

	public void update(GameStateManager gsm) {

		getNextPosition();
		checkTileMapCollision();
		setPosition(xtemp, ytemp);

		// Each attack flag lasts for exactly one full play of its animation.
		if(currentAction == PUNCHING && animation.hasPlayedOnce()) punching = false;
		if(currentAction == DONUTING && animation.hasPlayedOnce()) donuting = false;

		donut = Math.min(donut + 1, maxDonut);
		// A press throws once, because currentAction becomes DONUTING later in this same update.
		// While punching, no donut is fired. At the 2500 cap the recharge is clamped, then the
		// throw leaves 2000.
		if(donuting && !punching && currentAction != DONUTING && donut >= donutCost) {
			donut -= donutCost;
			Donut d = new Donut(tileMap, facingRight);
			d.setPosition(x, y);
			donuts.add(d);
		}

		for(int i = 0; i < donuts.size(); i++) {
			donuts.get(i).update();
			// i-- makes up for the shift caused by remove, so the next donut is not skipped.
			if(donuts.get(i).shouldRemove()) {
				donuts.remove(i);
				i--;
			}
		}

		// Nanoseconds to milliseconds; invulnerability ends after more than 1000 ms.
		if(flinching && (System.nanoTime() - flinchTimer) / 1000000 > 1000)
			flinching = false;

		// Priority: punch, throw, descending (glide frames if gliding), rising, walking, idle.
		if(punching) setAction(PUNCHING, 60);
		else if(donuting) setAction(DONUTING, 80);
		else if(dy > 0) setAction(gliding ? GLIDING : FALLING, 100);
		else if(dy < 0) setAction(JUMPING, 100);
		else if(left || right) setAction(WALKING, 60);
		else setAction(IDLE, 400);

		animation.update();

		// Facing is locked during punch and throw animations, so the punch range keeps its side.
		if(currentAction != PUNCHING && currentAction != DONUTING) {
			if(right) facingRight = true;
			if(left) facingRight = false;
		}
	}

	public void draw(Graphics2D g) {

		setMapPosition();

		// Donuts are drawn even during the blink.
		for(int i = 0; i < donuts.size(); i++)
			donuts.get(i).draw(g);

		//lampeggia mentre è invulnerabile
		if(flinching && (System.nanoTime() - flinchTimer) / 100000000 % 2 == 0)
			return;

		// While flinching, this is reached only in odd tenths of a second, so the sprite blinks
		// every 100 ms.
		super.draw(g);
	}
}
