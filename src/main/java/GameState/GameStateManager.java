/*
 * Owns the game screens in a 14-slot array indexed by the constants below and forwards the loop's
 * update, draw and key events to the slot that currentState points at. Switching goes through
 * setState, which nulls the outgoing screen, moves currentState and builds the new screen, so one
 * screen stays in the array at a time. MenuState routes its choices through LOADINGSCREEN, whose
 * newState argument names the screen to build next. Exceptions from a screen are printed and
 * swallowed, so a failing or empty slot does not stop the loop.
 */
package GameState;

import GameState.w0.Level1State;
import GameState.w0.Level2State;
import GameState.w0.Level3State;
import GameState.w0.Level4State;
import GameState.w0.Level5State;
import GameState.w0.Level6State;
import GameState.w0.Level7State;
import GameState.w0.Level8State;

import java.awt.Graphics2D;

public class GameStateManager {
	
	public GameState_2[] states; //array con tutti gli stati del gioco
	public int currentState; //memorizza lo stato attuale
	/**
	 * Default data for the first loading screen; MenuState passes the same six values for a new
	 * game.
	 */
	private int[] startLoadingData = {1,1,64,300,5,2500};
	
	public static final int NUMGAMESTATES = 14;
	
	//CONSTANT NUMBERS TO REFER TO STATES
	public static final int MENUSTATE =  0;
	public static final int LEVEL1STATE = 1;
	public static final int LEVEL2STATE = 2;
	public static final int DEATHSCENE = 3;
	public static final int SOUNDOPTIONS = 4;
	public static final int LOADINGSCREEN = 5;
	public static final int LOADINGDATA = 6;
	public static final int LEVEL1_3STATE = 7;
	public static final int LEVEL3STATE = 8;
	public static final int LEVEL4STATE = 9;
	public static final int LEVEL5STATE = 10;
	public static final int LEVEL6STATE = 11;
	public static final int LEVEL7STATE = 12;
	public static final int LEVEL8STATE = 13;
	
	public GameStateManager() {
		
		states = new GameState_2[NUMGAMESTATES];
		
		currentState = LOADINGSCREEN;
		// Passes 0, MENUSTATE, as the screen to build next.
		states[LOADINGSCREEN] = new LoadingScreen(this, 0,startLoadingData);
		if(currentState == 743932)
			System.exit(0);
	}
	
	/**
	 * At most one branch matches a given index; newState is used only for LOADINGSCREEN, and an
	 * index with no branch, such as LEVEL1_3STATE, leaves its slot null.
	 */
	private void loadState(int state, int newState, int[]data) {
		if(state == MENUSTATE) states[state] = new MenuState(this);
		if(state == LEVEL1STATE) states[state] = new Level1State(this,data);
		if(state == LEVEL2STATE) {
									states[state] = new Level2State(this,data);
									currentState = state;
								}
		if(state == LEVEL3STATE) {
			states[state] = new Level3State(this,data);
			currentState = state;
		}
		if(state == LEVEL4STATE) {
			states[state] = new Level4State(this,data);
			currentState = state;
		}
		if(state == LEVEL5STATE) {
			states[state] = new Level5State(this,data);
			currentState = state;
		}
		if(state == LEVEL6STATE) {
			states[state] = new Level6State(this,data);
			currentState = state;
		}
		if(state == LEVEL7STATE) {
			states[state] = new Level7State(this,data);
			currentState = state;
		}
		if(state == LEVEL8STATE) {
			states[state] = new Level8State(this,data);
			currentState = state;
		}
		if(state == LOADINGDATA) states[state] = new LoadingData(this, data);
		if(state == DEATHSCENE) states[state] = new DeathSceneState(this);
		if(state == SOUNDOPTIONS) states[state] = new SoundOptions(this);
		if(state == LOADINGSCREEN) states[state] = new LoadingScreen(this, newState, data);
	}
	
	public void unloadState(int state) { states[state] = null; }
	
	/*null per l'ultimo livello per liberare spazio,
	togliendo all'opposizione lo stato corrente,
	loadState viene chiamato dal gameStateManager per il nuovo stato/livello*/
	public void setState(int state, int newState, int[]data) {
		// Unloading first means the outgoing slot is already null when loadState builds the new
		// screen; passing the current index again rebuilds that screen from scratch.
		unloadState(currentState);
		currentState = state;
		loadState(currentState, newState, data);
	}
	
	public void update() { 
		try {
			// A null slot throws NullPointerException here, which is caught and printed like any
			// other failure.
			states[currentState].update(); 
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	
	
	public void draw(Graphics2D g) {
		try {
			states[currentState].draw(g);
		}catch(Exception e) { 
			System.out.println(System.currentTimeMillis() + "DRAW");
			e.printStackTrace();
		}
	}
	
	public void keyPressed(int k) {
		try {
			states[currentState].keyPressed(k);
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	public void keyReleased(int k) {
		try {
			states[currentState].keyReleased(k); 
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
}
