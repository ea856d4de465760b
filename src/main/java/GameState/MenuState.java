/*
 * Main menu screen: draws a title and six options over a background, moves a wrapping selection
 * with the arrow keys and acts on Enter. update rebuilds the background from
 * Settings.backgroundSelection on every frame, so a change made in the settings window shows
 * without reopening the menu. New game, Continue and Audio leave through the manager's loading
 * screen with the next state and its data. Commands and Settings open separate windows and disable
 * the main game window.
 */
package GameState;

import Audio.AudioPlayer;

import TileMap.Background;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.HashMap;

import main.Game;
import main.menuOptions.Help;
import main.menuOptions.Settings;

import save.SaveManager;

public class MenuState extends GameState_2 {
		
	private Font SPB;
	
	private Background bg;
	private SaveManager sm;
	
	private int currentSelection = 0;
	private String[] options = {
			"Nuova partita",
			"Continua",
			"Comandi",
			"Impostazioni",
			"Audio",
			"Esci"
	};

	/**
	 * Fresh-game data handed to the loading screen for New game and Audio; the same six values the
	 * manager starts with.
	 */
	private int[] empty = {1,1,64,300,5,2500};

	private Color titleColor;
	private Font titleFont;
	private Font font;

	//sound
	private HashMap<String,AudioPlayer> sfx;
	static File soundsFiles = new File(System.getProperty("user.dir"));
	static String resFilePath = "Sounds/SFX/";
	
	public MenuState(GameStateManager gsm) {
		
		super(gsm);
		
		
		if(Settings.backgroundSelection == 0)
			bg = new Background("/Backgrounds/sea.png");
		else if(Settings.backgroundSelection == 1) {
			bg = new Background("/Backgrounds/cave.png");
		}
		else {
			bg = new Background("/Backgrounds/error.jpg");
		}
		

		
		titleColor = new Color(100, 0, 100);
		titleFont = new Font("Calibri", Font.PLAIN, 48);
		
		font = new Font("Calibri", Font.BOLD, 24);
		
		
		//sound
		sfx = new HashMap<String,AudioPlayer>();
		sfx.put("select" , new AudioPlayer(resFilePath +  "select.wav"));
		sfx.put("confirm" , new AudioPlayer(resFilePath +  "select_confirm.wav"));
		sfx.put("exit" , new AudioPlayer(resFilePath +  "exit.wav"));	
	
	}
	
	
	public void init() {}
	
	protected void update() {
		// Any value other than 0 or 1 falls through to the error image.
		if(Settings.backgroundSelection == 0)
			bg = new Background("/Backgrounds/sea.png");
		else if(Settings.backgroundSelection == 1) {
			bg = new Background("/Backgrounds/cave.png");
		}
		else {
			bg = new Background("/Backgrounds/error.jpg");
		}
		bg.update();
	}
	
	
	protected void draw(Graphics2D g) {
		
		// draw bg
		bg.draw(g);
		
		// draw title
		g.setColor(titleColor);
		g.setFont(titleFont);
		g.drawString("Super Pierlu Bros", 85, 64);
		
		// draw menu options
		g.setFont(font);
		for(int i = 0; i < options.length; i++) {
			if(i == currentSelection) {
				g.setColor(Color.BLACK);
			}
			else {
				g.setColor(Color.RED);
			}
			// Options sit 24 pixels apart from y 98, so the sixth, Esci, is drawn at y 218; the
			// selected one is black and the rest red.
			g.drawString(options[i], 87, 98 + i * 24);
		}
		
	}
	
	protected void keyPressed(int k) {
		if(k == KeyEvent.VK_DOWN) {
			sfx.get("select").play();
			currentSelection++;
			// Wraps around: pressing down on index 5 goes back to 0, and pressing up on 0 goes to
			// 5.
			if(currentSelection >= options.length) {
				currentSelection = 0;
			}
		}
		else if(k == KeyEvent.VK_UP) {
			sfx.get("select").play();
			currentSelection--;
			if(currentSelection < 0) {
				currentSelection = options.length - 1;
			}
		}
		if(k == KeyEvent.VK_ENTER) {
			
			if(currentSelection == 0) {
				sfx.get("confirm").play();
				// Save state is reset before the loading screen is asked to build level 1 with the
				// default data.
				SaveManager.startNewGame(); //inizia nuova partita
				gsm.setState(GameStateManager.LOADINGSCREEN, GameStateManager.LEVEL1STATE, empty);
			}
			
			else if(currentSelection == 1) {
				sfx.get("confirm").play();
				// Data from loadSave replaces the defaults and is carried through the loading
				// screen to LOADINGDATA.
				gsm.setState(GameStateManager.LOADINGSCREEN, GameStateManager.LOADINGDATA, SaveManager.loadSave());
			}
			
			else if(currentSelection == 2) {
				sfx.get("confirm").play();
				Help.main(null);
				// The main window stays disabled while the help window is open, so it takes no
				// input.
				Game.window.setEnabled(false);
			} 
			
			else if(currentSelection == 3) {
				sfx.get("confirm").play();
				Settings.main(null);
				Game.window.setEnabled(false);
			} 
			
			else if(currentSelection == 4) {
				sfx.get("confirm").play();
				gsm.setState(GameStateManager.LOADINGSCREEN, GameStateManager.SOUNDOPTIONS, empty);
			} 
			
			else if(currentSelection == 5) {
				sfx.get("exit").play();
				System.exit(0);
			}
		}
	}
	
	
	protected void keyReleased(int k) {} 
	
}
