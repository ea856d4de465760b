/*
 * Drives GameStateManager through update and keyPressed with no window, checking menu navigation,
 * movement, pickups, enemies, level flow and saving. Each test gets a new manager and no save.txt,
 * so loadSave starts from the new-game values. Helpers read the current state, and its private
 * fields by reflection. Tests that rely on wall-clock timers sleep between updates.
 */
package GameState;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Audio.AudioPlayer;

import Entity.Enemy;
import Entity.Heart;
import Entity.Player;

import GameState.w0.Level1State;
import GameState.w0.Level3State;
import GameState.w0.Level5State;

import TileMap.TileMap_2;

import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import main.GamePanel;
import main.menuOptions.settingsOptions.ChangeCommands;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import save.SaveManager;

//guida GameStateManager come GamePanel: update() e keyPressed(), senza finestra
public class GameTest {

	private GameStateManager gsm;

	@Before
	public void start() {
		// Deleting save.txt first keeps each test independent of saves left by others.
		new File("save.txt").delete();
		gsm = new GameStateManager();
	}

	@After
	public void end() {
		new File("save.txt").delete();
	}

	private GameState_2 state() { return gsm.states[gsm.currentState]; }

	private void updateUntil(Class<?> c) {
		// Gives up after 200 updates; the assert then reports the state actually reached.
		for(int i = 0; i < 200 && !c.isInstance(state()); i++)
			gsm.update();
		assertEquals(c, state().getClass());
	}

	private void updates(int n) {
		for(int i = 0; i < n; i++)
			gsm.update();
	}

	private void keys(int... k) {
		for(int i = 0; i < k.length; i++)
			gsm.keyPressed(k[i]);
	}

	private Object field(String name) throws Exception {
		// The field is looked up on Level5State, so f.get throws IllegalArgumentException unless
		// the current state is an instance of it.
		Field f = Level5State.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(state());
	}

	private Player player() throws Exception { return (Player) field("player"); }

	//il livello con i dati di un salvataggio, dopo il suo primo update
	private Player play(int level, int... data) throws Exception {
		// The same call shape LoadingScreen makes at the end of its wait, so the level is entered
		// without the 60-update delay.
		gsm.setState(level, level, data);
		gsm.update();
		return player();
	}

	@Test
	public void startShowsLoadingThenMenu() {
		// A new manager opens on the loading screen.
		assertEquals(LoadingScreen.class, state().getClass());
		updateUntil(MenuState.class);
	}

	@Test
	public void menuSelectionWrapsBothWays() {
		updateUntil(MenuState.class);
		keys(KeyEvent.VK_UP, KeyEvent.VK_UP, KeyEvent.VK_ENTER); //da "Nuova partita" in su fino ad "Audio"
		updateUntil(SoundOptions.class);
		keys(KeyEvent.VK_ESCAPE);
		updateUntil(MenuState.class);
		for(int i = 0; i < 10; i++)
			keys(KeyEvent.VK_DOWN); //oltre "Esci" si torna in cima: 10 giù = "Audio"
		keys(KeyEvent.VK_ENTER);
		updateUntil(SoundOptions.class);
	}

	@Test
	public void walkJumpGlideAndThrowADonut() throws Exception {
		Player p = play(GameStateManager.LEVEL5STATE, 0, 5, 64, 300, 5, 2500);
		// 120 updates let the player settle on the ground before moving.
		updates(120);
		int x = p.getx();
		keys(KeyEvent.VK_RIGHT);
		updates(30);
		assertTrue(p.getx() > x + 20);
		assertEquals(13 * 32 - 10, p.gety()); //sul terreno
		keys(KeyEvent.VK_W, KeyEvent.VK_E, KeyEvent.VK_F); //salto, planata, ciambella
		updates(60);
		int y = p.gety();
		gsm.update();
		assertTrue(p.gety() < 13 * 32 - 40);
		assertTrue(p.gety() - y <= 1); //caduta lenta
		// The throw happens on the first of 61 updates: energy at its 2500 cap drops to 2000, and
		// the other 60 updates add one each.
		assertEquals(2000 + 60, p.getDonut()); //un lancio, poi si ricarica
		keys(KeyEvent.VK_R, KeyEvent.VK_F); //pugno e ciambella insieme
		updates(5);
		// From about 2060, one throw leaves about 1565 and two about 1065, so the bound allows at
		// most one.
		assertTrue(p.getDonut() > 1500); //al più un lancio
	}

	@Test
	public void coinTouchedAddsFiveAndGoesAway() throws Exception {
		// 8 * 32 + 16 is the centre of tile column 8 with 32-pixel tiles, so the first update
		// picks up the coin.
		gsm.setState(GameStateManager.LEVEL5STATE, 0, new int[] {0, 5, 8 * 32 + 16, 12 * 32 + 16, 5, 2500}); //moneta 8-12
		List<?> coins = (List<?>) field("coin");
		int n = coins.size();
		gsm.update();
		assertEquals(5, player().getCoins());
		assertEquals(n - 1, coins.size());
	}

	@Test
	public void heartGivesOneHealthUpToFive() throws Exception {
		TileMap_2 tm = new TileMap_2(32);
		tm.loadMap("/Maps/level5-0.map");
		Player p = new Player(tm);
		p.setPosition(100, 400);
		p.setHealth(4);
		Heart h = new Heart(tm, 100, 400, p);
		h.update();
		assertEquals(5, p.getHealth());
		assertTrue(h.shouldRemove());
		// A second heart at full health leaves health at 5.
		new Heart(tm, 100, 400, p).update();
		assertEquals(5, p.getHealth());
	}

	@Test
	public void pitKillsAndEnterGoesToMenu() throws Exception {
		play(GameStateManager.LEVEL5STATE, 0, 5, 41 * 32 + 16, 300, 5, 2500); //sopra la pozza di acido
		updateUntil(DeathSceneState.class);
		keys(KeyEvent.VK_ENTER);
		updateUntil(MenuState.class);
	}

	@Test
	public void levelEndsLeadOneToEightThenMenu() throws Exception {
		gsm.setState(GameStateManager.LEVEL1STATE, 0, new int[] {0, 1, 64, 300, 5, 2500});
		for(int i = 1; i <= 8; i++) {
			assertEquals("Level" + i + "State", state().getClass().getSimpleName());
			gsm.update();
			player().setPosition(3700, 300);
			// One update reaches the level end, then the loading screen switches on its 60th
			// update.
			updates(61); //fine del livello, poi il caricamento
		}
		assertEquals(MenuState.class, state().getClass());
	}

	@Test
	public void punchedSluggerDiesInAnExplosion() throws Exception {
		play(GameStateManager.LEVEL1STATE, 0, 1, 630, 400, 5, 2500); //lo Slugger parte da 656
		List<?> explosions = (List<?>) field("explosions");
		for(int i = 0; i < 300 && explosions.isEmpty(); i++) {
			if(i % 10 == 0)
				keys(ChangeCommands.commands[6]);
			gsm.update();
			Thread.sleep(10);
		}
		assertFalse(explosions.isEmpty());
	}

	@Test
	public void sluggerHurtsOnceAndTurnsAtTheWall() throws Exception {
		Player p = play(GameStateManager.LEVEL1STATE, 0, 1, 656, 400, 5, 2500); //sopra lo Slugger
		// 30 updates run well under a second, so the one-second flinch absorbs the repeated
		// contact.
		updates(30);
		assertEquals(4, p.getHealth()); //poi lampeggia senza danni
		Enemy slugger = (Enemy) ((List<?>) field("enemies")).get(0);
		int max = 0;
		// Tracks the furthest x the enemy reaches over 400 updates; it must stop at the wall and
		// then move back.
		for(int i = 0; i < 400; i++) {
			gsm.update();
			max = Math.max(max, slugger.getx());
		}
		assertEquals(23 * 32 - 10, max); //il blocco 23-12
		assertTrue(slugger.getx() < max);
	}

	@Test
	public void brockyCarrotHurtsPlayer() throws Exception {
		Player p = play(GameStateManager.LEVEL1STATE, 0, 1, 400, 400, 5, 2500); //Brocky a 272, lancia a destra
		updates(3);
		// Renders one frame off-screen through a BufferedImage's Graphics2D.
		state().draw(new BufferedImage(GamePanel.WIDTH, GamePanel.HEIGHT, BufferedImage.TYPE_INT_RGB).createGraphics()); //Brocky mentre lancia
		updates(100);
		assertEquals(4, p.getHealth());
		//e lancia ancora dopo 5 secondi
		for(int i = 0; i < 800 && p.getHealth() == 4; i++) {
			gsm.update();
			Thread.sleep(10);
		}
		// Up to 800 updates with 10 ms sleeps, about 8 s of real time, are allowed for the second
		// throw to land.
		assertEquals(3, p.getHealth());
	}

	@Test
	public void newGameStartsLevelOneAndSavesIt() throws Exception {
		updateUntil(MenuState.class);
		// Enter on the first menu entry starts a new game.
		keys(KeyEvent.VK_ENTER);
		updateUntil(Level1State.class);
		gsm.update();
		assertEquals(64, player().getx());
		assertArrayEquals(new int[] {0, 1, 64, 300, 5, 2500}, SaveManager.loadSave());
	}

	@Test
	public void continueReturnsToTheSavedLevel() throws Exception {
		Player p = play(GameStateManager.LEVEL3STATE, 0, 3, 200, 300, 3, 1000);
		updates(60);
		// The assertion below expects this binding to write the current level, position, health
		// and energy to save.txt.
		keys(ChangeCommands.commands[8]);
		int[] saved = SaveManager.loadSave();
		assertArrayEquals(new int[] {0, 3, p.getx(), p.gety(), 3, p.getDonut()}, saved);
		keys(KeyEvent.VK_ESCAPE);
		updateUntil(MenuState.class);
		// Down then Enter picks the second menu entry, which is expected to load the saved level.
		keys(KeyEvent.VK_DOWN, KeyEvent.VK_ENTER);
		updateUntil(Level3State.class);
		gsm.update();
		assertEquals(saved[2], player().getx());
		assertEquals(saved[4], player().getHealth());
		assertArrayEquals(saved, SaveManager.loadSave());
	}

	@Test
	public void continueWithoutSaveStartsLevelOne() throws Exception {
		updateUntil(MenuState.class);
		keys(KeyEvent.VK_DOWN, KeyEvent.VK_ENTER);
		updateUntil(Level1State.class);
		//un salvataggio interrotto vale come nessun salvataggio
		Files.writeString(Path.of("save.txt"), "0 3 200");
		// Three numbers fail on the fourth read, so the defaults come back.
		assertArrayEquals(new int[] {0, 1, 64, 300, 5, 2500}, SaveManager.loadSave());
	}

	@Test
	public void reboundKeyMovesThePlayer() throws Exception {
		// commands is a static array shared by all tests, so the finally block restores the
		// binding.
		ChangeCommands.commands[0] = KeyEvent.VK_D;
		try {
			Player p = play(GameStateManager.LEVEL5STATE, 0, 5, 64, 400, 5, 2500);
			int x = p.getx();
			keys(KeyEvent.VK_RIGHT);
			updates(30);
			// With the action rebound, the arrow key no longer moves the player.
			assertEquals(x, p.getx());
			keys(KeyEvent.VK_D);
			updates(30);
			assertTrue(p.getx() > x);
		}finally {
			ChangeCommands.commands[0] = KeyEvent.VK_RIGHT;
		}
	}

	@Test
	public void enterSwitchesSoundEffectsEscapeGoesToMenu() {
		gsm.setState(GameStateManager.SOUNDOPTIONS, 0, null);
		// The first Enter must switch the effects off, so this expects sfxOn to start true.
		keys(KeyEvent.VK_ENTER);
		assertFalse(AudioPlayer.sfxOn);
		keys(KeyEvent.VK_ENTER);
		assertTrue(AudioPlayer.sfxOn);
		keys(KeyEvent.VK_ESCAPE);
		updateUntil(MenuState.class);
	}
}
