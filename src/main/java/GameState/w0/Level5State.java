/*
 * Builds and runs one playable level from a tile map resource and a save array. init loads the
 * map, creates the player first, spawns enemies from the overridable point lists, then reads the
 * coin and acid sections that follow the tile rows in the same map file. Each update first
 * restores the saved position, health and donut value once, then checks for death or the level
 * exit, moves the camera, and updates every object list. draw paints these same lists over the
 * background, and key events set flags on the player using the bindings held in
 * ChangeCommands.commands.
 */
package GameState.w0;

import Audio.AudioPlayer;

import Entity.Coin;
import Entity.Enemies.Acid;
import Entity.Enemies.Brocky;
import Entity.Enemies.Carrot2;
import Entity.Enemies.Slugger;
import Entity.Enemy;
import Entity.Explosion;
import Entity.HUD;
import Entity.Heart;
import Entity.Player;

import GameState.GameStateManager;
import GameState.GameState_2;

import TileMap.Background;
import TileMap.TileMap_2;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import main.menuOptions.settingsOptions.ChangeCommands;

import save.SaveManager;

/**
 * Subclasses change only level(), nextState() and the three enemy point lists; the map path, save
 * calls and spawn positions all derive from these.
 */
public class Level5State extends GameState_2{

	private TileMap_2 tileMap;
	private Background bg;
	private Player player;
	private Random random = new Random();

	private String mapPath;
	private int numCoins;
	private int numRows;
	private int numAcidBlocks;
	private ArrayList<Enemy> enemies;
	private ArrayList<Explosion> explosions;
	private ArrayList<Heart> heart;
	private ArrayList<Coin> coin;
	private ArrayList<Acid> acid;

	private Heart oheart;

	private int rand = 0;
	public boolean alreadyDead;

	//prossimo stato
	private int[] empty = {1,2,64,100, 5,2500};
	/**
	 * Replaced by the caller's array in the constructor; update reads indices 2 to 5 from it as x,
	 * y, health and donut.
	 */
	private int[] saveData = new int[5];

	//HUD
	private HUD hud;

	private AudioPlayer bgMusic;
	private File musicPath;

	/**
	 * Becomes true after the first update, so the save data is applied exactly once per instance.
	 */
	private boolean load = false;

	private HashMap<String, AudioPlayer> sfx;
	static File soundsFiles = new File(System.getProperty("user.dir"));
	static String resFilePath = "Sounds/SFX/";

	public Level5State(GameStateManager gsm, int []save) {
		super(gsm);
		saveData = save;

		sfx = new HashMap<String, AudioPlayer>();
		// Sounds are keyed by name and fetched by that key when played.
		sfx.put("coin", new AudioPlayer(resFilePath+"coin.wav"));
        sfx.put("death", new AudioPlayer(resFilePath+"death.wav"));
        sfx.put("tube", new AudioPlayer(resFilePath+"tube.wav"));
        sfx.put("finish", new AudioPlayer(resFilePath+"select_confirm.wav"));

	}

	@Override
	public void init() {

		// For level 5 this gives "/Maps/level5-0.map". The same file is opened again further down
		// to read the object sections.
		mapPath = "/Maps/level" + level() + "-0.map";
		tileMap = new TileMap_2(32);
		tileMap.loadTiles("/Tilesets/acidtileset.png");
		tileMap.loadMap(mapPath);
		tileMap.setPosition(0,  0);

		bg = new Background("/Backgrounds/sea.png");

		// The player must exist before creaNemici, because Brocky enemies, coins and hearts are
		// all given this player.
		player = new Player(tileMap);
		alreadyDead = false;

		creaNemici();

		explosions = new ArrayList<Explosion>();
		heart = new ArrayList<Heart>();
		coin = new ArrayList<Coin>();
		acid = new ArrayList<Acid>();
		hud = new HUD(player);

		//caricamento degli oggetti

		//lettura della mappa
		InputStream in = getClass().getResourceAsStream(mapPath);
    	// Map layout read here: one skipped line, a row count, that many tile rows skipped, a coin
    	// count, one "x-y" line per coin, an acid count, then one "x1-y1-x2-y2" line per acid
    	// rectangle.
    	BufferedReader br = new BufferedReader(new InputStreamReader(in));

    	try {

			br.readLine(); //skippo la prima riga

			numRows = Integer.parseInt(br.readLine());

			for(int row = 0; row < numRows; row++){

			    br.readLine();

			}

		//Monetine
		numCoins = Integer.parseInt(br.readLine());

		// Coins sit at the tile centre. For example, tile 3-7 becomes pixel (112, 240), since
		// 3*32+16 = 112 and 7*32+16 = 240.
		for(int i = 0; i < numCoins; i++){

			String line = br.readLine();
	    	String[] tokens = line.split("-");

	    	int tileX = Integer.parseInt(tokens[0]);
	    	int tileY = Integer.parseInt(tokens[1]);


	    	int coinX = tileX*32 + 16;
	    	int coinY = tileY*32 + 16;

	    	coin.add(new Coin(tileMap, coinX, coinY, player));

		}

		//Acido: ogni riga indica un rettangolo di tile (inizio-fine)
		numAcidBlocks = Integer.parseInt(br.readLine());


    	for(int i = 0; i < numAcidBlocks; i++) {

		String line = br.readLine();
    	String[] tokens = line.split("-");

    	int tileX = Integer.parseInt(tokens[0]);
    	int tileY = Integer.parseInt(tokens[1]);
		int tileDX = Integer.parseInt(tokens[2]);
    	int tileDY = Integer.parseInt(tokens[3]);
    	
    	int deltaX = tileDX - tileX;
    	int deltaY = tileDY - tileY;

    	// The loops are inclusive at both ends. For example, 2-4-3-5 gives deltaX = deltaY = 1 and
    	// four acid blocks at tiles (2,4), (3,4), (2,5) and (3,5), with a last argument of 0 for
    	// the first row and 5 for the second. If an end value is smaller than its start, no blocks
    	// are made.
    	for(int j = 0; j <= deltaY; j++) {
    		for(int k = 0; k <= deltaX; k++) {
    			
		    	int acidX = tileX + k;
		    	int acidY = tileY + j;
		    	System.out.println(j);
		    	acid.add(new Acid(tileMap, acidX*32 + 16, acidY*32 + 16, 5*j));
    		}   	
    	} 
		
}

    } catch (NumberFormatException | IOException e) {
	    	// A bad number or read error ends parsing. Any coins and acid already added stay in
	    	// place.
	    	e.printStackTrace();

	    }
	} 
	
	//i livelli che estendono questo cambiano solo questi valori
	protected int level() { return 5; }

	protected int nextState() { return GameStateManager.LEVEL6STATE; }

	/**
	 * Points are in tile units and become tile-centre pixels in creaNemici. Empty arrays mean no
	 * enemies of that kind.
	 */
	protected Point[] sluggerPoints() { return new Point[] {}; }

	protected Point[] brockPoints() { return new Point[] {}; }

	protected Point[] carrotPoints() { return new Point[] {}; }

	private void creaNemici(){

		enemies = new ArrayList<Enemy>();

		Point[] sluggerPoints = sluggerPoints();

		Point[] brockPoints = brockPoints();

		Point[] carrotPoints = carrotPoints();

		for(int i=0; i < sluggerPoints.length; i++){

			Slugger s = new Slugger(tileMap);
			s.setPosition(sluggerPoints[i].x*32 + 16, sluggerPoints[i].y*32 + 16);
			enemies.add(s);

		}

		for(int i=0; i < brockPoints.length; i++){

			Brocky b = new Brocky(tileMap, player);
			b.setPosition(brockPoints[i].x*32 + 16, brockPoints[i].y*32 + 16);
			enemies.add(b);

		}

		for(int i=0; i < carrotPoints.length; i++){

			Carrot2 c = new Carrot2(tileMap);
			c.setPosition(carrotPoints[i].x*32 + 16, carrotPoints[i].y*32 + 16);
			enemies.add(c);

		}

	}


	@Override
	protected void update() {

		//Update delle variabili dal salvataggio
		if(!load) {

			// Position, health and donut are taken from the save array, then immediately written
			// back through SaveManager under this level.
			player.setPosition(saveData[2], saveData[3]);
			player.setHealth(saveData[4]);
			player.setDonut(saveData[5]);

			load = true;

			//SALVATAGGIO
			SaveManager.save(0, level(), player.getx() , player.gety(), player.getHealth(), player.getDonut());
		}


		//Valore sotto il quale si muore
		if(player.gety() > 465){
				// Falling below y 465 and running out of health are checked separately. Both can
				// fire in the same frame, and update carries on afterwards because neither branch
				// returns.
				sfx.get("death").play();
				gsm.setState(GameStateManager.DEATHSCENE, GameStateManager.DEATHSCENE, empty);
		}

		//Morte per salute esaurita
		if (player.getHealth()<1) {
			sfx.get("death").play();
			gsm.setState(GameStateManager.DEATHSCENE, GameStateManager.DEATHSCENE, empty);
 		}


		//arrivo alla fine del livello
		if(player.getx() > 3680) { 
			// Passing x 3680 sends the game to the loading screen, with nextState() as its target.
			sfx.get("finish").play();
			gsm.setState(GameStateManager.LOADINGSCREEN,nextState(), empty);
		}

		//update player
		player.update(gsm);

		// This asks for the view to keep the player 256 px from the left and 128 px from the top.
		// For example, x = 1000 gives an offset of -744.
		tileMap.setPosition(
			256 - player.getx(),
			128 - player.gety()
		);

		player.checkAttack(enemies);

		//update nemici, esplosioni
		for(int i = 0; i < enemies.size(); i++){

			// After a removal, i is decremented so the element that shifts into slot i is still
			// updated this frame.
			Enemy e = enemies.get(i);
			 e.update();

			if(e.isDead()){
				enemies.remove(i);
				i--;
				explosions.add(new Explosion(e.getx(), e.gety()));

				//generazione randomica dei cuori alla morte del nemico
					rand = random.nextInt(100);
					// nextInt(100) returns 0 to 99, so values 71 to 99 (29 of the 100) drop a
					// heart at the enemy's position.
					if (rand > 70) {
					   heart.add(new Heart(tileMap, e.getx(), e.gety(), player));
					}

			   }

	    }

		//Esplosioni
		for(int i = 0; i < explosions.size(); i++){

			explosions.get(i).update();
			if(explosions.get(i).shouldRemove()){
				explosions.remove(i);
				i--;
			}

		}



		//update oggetti heart
			for(int i = 0; i < heart.size(); i++) {

				heart.get(i).update();
			//cuori che scendono troppo in basso
				if(heart.get(i).gety()>465 && heart.get(i).animation.hasPlayedOnce()) {
						// A heart is only flagged once it is below y 465 and its animation has
						// played at least once. Setting remove first lets the shouldRemove check
						// just below drop it in the same frame.
						System.out.println("remove "+heart.get(i).getx());
							heart.get(i).remove = true;
				}

				if(heart.get(i).shouldRemove()) {

					heart.remove(i);
					i--;
				}

			}

		 //update coin
		 for (int i = 0; i < coin.size(); i++) {

			coin.get(i).update();

			 if(coin.get(i).shouldRemove()) {

				 coin.remove(i);
				 i--;
			 }


		}

		//update acid

		for (int i = 0; i < acid.size(); i++) {
			
			acid.get(i).update();
		}
	}


	@Override
	protected void draw(Graphics2D g) {

		// Later draws cover earlier ones, so enemies, pickups, acid and the HUD all paint over the
		// player.
		bg.draw(g);
		tileMap.draw(g);
		player.draw(g);



		 //draw nemici

	    for(int i = 0; i < enemies.size(); i++){

	      enemies.get(i).draw(g);

           }

	    //draw esplosioni

		for(int i = 0; i < explosions.size(); i++){

			// Explosions are built from coordinates alone, so they receive the map offset on every
			// draw to follow the camera.
			explosions.get(i).setMapPosition(tileMap.getx(), tileMap.gety());
			explosions.get(i).draw(g);

	     }

		//draw heart

				for (int i = 0; i < heart.size(); i++)

					heart.get(i).draw(g);




		//draw monetine

		for (int i = 0; i < coin.size(); i++) {

			coin.get(i).draw(g);
		}

		for(int i = 0; i < acid.size(); i++) {

			acid.get(i).draw(g);
		}

		//draw HUD

		hud.draw(g);
	}

	@Override
    protected void keyPressed(int k) {

			// Indices of ChangeCommands.commands: 0 right, 1 left, 2 jump, 3 up, 4 down, 5 glide,
			// 6 punch, 7 donut, 8 save.
			if(k == ChangeCommands.commands[1]) player.setLeft(true);
			if(k == ChangeCommands.commands[0]) player.setRight(true);
			if(k == ChangeCommands.commands[3]) player.setUp(true);
			if(k == ChangeCommands.commands[4]) {

					player.setDown(true);
					checkCandyCane();
				}

			if(k == ChangeCommands.commands[2]) player.setJumping(true);
			if(k == ChangeCommands.commands[5]) player.setGliding(true);
			if(k == ChangeCommands.commands[6]) player.setPunching();
			if(k == ChangeCommands.commands[7]) player.setDonuting();
			// Escape saves the current state before leaving, through the loading screen, to the
			// menu.
			if(k == KeyEvent.VK_ESCAPE) {
				SaveManager.save(0, level(), player.getx() , player.gety(), player.getHealth(), player.getDonut());
				gsm.setState(GameStateManager.LOADINGSCREEN,GameStateManager.MENUSTATE, empty);
			}
		 if(k == ChangeCommands.commands[8]) SaveManager.save(0, level(), player.getx() , player.gety(), player.getHealth(), player.getDonut());

	}

    @Override
    protected void keyReleased(int k) {

        // Only the held movement flags are cleared here. Punch, donut and save act once per press
        // and have no release handling.
        if(k == ChangeCommands.commands[1]) player.setLeft(false);
        if(k == ChangeCommands.commands[0]) player.setRight(false);
        if(k == ChangeCommands.commands[3]) player.setUp(false);
        if(k == ChangeCommands.commands[4]) player.setDown(false);
        if(k == ChangeCommands.commands[2]) player.setJumping(false);
        if(k == ChangeCommands.commands[5]) player.setGliding(false);

	}

	public void checkCandyCane(){

		}

}
