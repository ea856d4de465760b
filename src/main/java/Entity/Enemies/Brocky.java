/*
 * An enemy that falls under gravity and throws a carrot about every five seconds, damaging the
 * player with any carrot that touches them. update drives everything in a fixed order. It moves
 * through tile collision, ends flinching after 200 ms and leaves the throw action once its
 * animation has played. It then spawns a carrot for a pending throw, resolves carrot and body
 * contact against the single player, updates and prunes the carrots, and finally starts a new
 * throw when the timer allows. Carrots live in carrotC and are drawn after the body.
 */
package Entity.Enemies;

import Entity.Animation;
import Entity.Enemy;
import Entity.Player;

import TileMap.TileMap_2;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

public class Brocky extends Enemy{
	
	private BufferedImage[] sprites;
	private ArrayList<Enemy> enemies;
	private ArrayList<Carrot> carrotC;
	private int carrotDamage;
	private boolean carroting;
	
	//Animation action
	private static final int IDLE = 0;
	private static final int CARROTING = 1;
	
	//Timer
	private static final long THROW_INTERVAL = 5000; //5 seconds
	/**
	 * Starts at 0, so canThrowCarrot is true on the first update and the first throw comes without
	 * delay.
	 */
	private long lastThrowTime;
	
	private Player player;
	
	public Brocky(TileMap_2 tm, Player player) {
		
		super(tm);
		
		this.player = player;
		
		moveSpeed = 0.05;
		maxSpeed = 0.05;
		width = 20;
		height = 20;
		cwidth = 20;
		cheight = 20;
		maxHealth = 10;
		health = 10;
		damage = 2;
		carrotDamage = 1;
		
		carrotC = new ArrayList<Carrot>();
		
		fallSpeed = 1.2;
		
		//load sprites
				
		try {
			BufferedImage spritesheet = ImageIO.read(getClass().getResourceAsStream("/Sprites/Enemies/brocky.gif"));
			sprites = new BufferedImage[3];
			for(int i = 0; i < sprites.length; i++) {
				sprites[i] = spritesheet.getSubimage(i * width, 0, width, height);
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		
		animation = new Animation();
		animation.setFrames(sprites);
		animation.setDelay(300);
		
		right = true;
		facingRight = true;
	}
	
	private void getNextPosition() {
		//falling
		if(falling) {
			// Each falling update adds 1.2 to dy, so the fall speeds up until collision handling
			// changes dy.
			dy += fallSpeed;
		}
	}
	
	public void setCarroting() { carroting = true; }
	
	/**
	 * Screen-space left edge: x = 100, xmap = -40 and width 20 give 50; once a throw sets width to
	 * 30, the same position gives 45.
	 */
	public int getX() {return (int) (x + xmap - width / 2 );}
	
	
	
	public int getY() {return (int) (y + ymap - height / 2 );}
	
	
    
    public void checkAttack(ArrayList<Player> player) {
        for(int i = 0; i < player.size(); i++) {
        	
        	Player p = player.get(i);
        	// check attack
            for(int j = 0; j < carrotC.size(); j++) {
                // The break lets at most one carrot hit each player per call; after the carrots,
                // touching the player's body costs Brocky 1 health.
                if(carrotC.get(j).intersets(p)) {
                    p.hit(carrotDamage);
                    carrotC.get(j).setHit();
                    break;
                }
            }
            
            //rispondi
            if(this.intersets(p))
            	this.hit(1);
        }
        
        
       
    }
	
	public void update() {
		
		//update position
		getNextPosition();
		checkTileMapCollision();
		setPosition(xtemp, ytemp);
		
		// check flinching
		if(flinching) {
			// The nanoTime difference divided by 1,000,000 gives milliseconds.
			long elapsed = (System.nanoTime() - flinchTimer) / 1000000;
			if(elapsed > 200) {
				flinching = false;
			}
		}
		
		//if it finished carrotting
		if(currentAction == CARROTING && animation.hasPlayedOnce()) {
			carroting = false;
			currentAction = IDLE;
		}
		
		//attack
		if(carroting && currentAction != CARROTING) {
			// This runs before the action switches to CARROTING below, so a pending throw spawns
			// one carrot at Brocky's own position before the condition turns false.
			Carrot cc = new Carrot(tileMap, facingRight);
			cc.setPosition(x,y);
			carrotC.add(cc);
		}
		
		//le carote colpiscono il giocatore
		checkAttack(new ArrayList<Player>(List.of(player)));
		
		//update carrot
		for(int i = 0; i < carrotC.size(); i++) {
			carrotC.get(i).update();
			if(carrotC.get(i).shouldRemove()) {
				// Stepping i back keeps the carrot that shifts into slot i from being skipped.
				carrotC.remove(i);
				i--;
			}
		}
		
		//set animation
		if(carroting && currentAction != CARROTING) {
			currentAction = CARROTING;
			animation.setFrames(sprites);
			animation.setDelay(60);
			width = 30;
		}

		if(canThrowCarrot()) {
			System.out.println("N");
			throwCarrot();
		}
		
		animation.update();
	}
	
    public boolean canThrowCarrot() {
    	boolean lancia = true;
        // A throw is allowed once 5000 ms or more have passed since lastThrowTime; at 4999 ms the
        // result is still false.
        long timeSinceLastThrow = System.currentTimeMillis() - lastThrowTime;
        if(timeSinceLastThrow < THROW_INTERVAL)
        	lancia = false;
		return lancia;
    }
	
    /**
     * Only the flag is set here; the carrot appears on the next update, when carroting is seen
     * while the action is not yet CARROTING.
     */
    private void throwCarrot() {
        // records the time of the throw
    	lastThrowTime = System.currentTimeMillis();
    	setCarroting();
    }
    	

	
	public void draw(Graphics2D g) {
		
		setMapPosition();
		super.draw(g);
		for(int i = 0; i < carrotC.size(); i++)
			carrotC.get(i).draw(g);
	}
	
	

}
