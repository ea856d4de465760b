/*
 * Keeps one saved game as a single line of six space-separated integers; save writes it and
 * loadSave reads it back, falling back to the new-game values.
 */
package save;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.NoSuchElementException;
import java.util.Scanner;

//salvataggio in save.txt: {mondo, livello, x, y, vita, ciambelle}
public class SaveManager {

	private static final File SAVE_FILE = new File("save.txt");
	/**
	 * New-game values in save order; loadSave hands out clones, so callers cannot alter these.
	 */
	private static final int[] NEW_GAME = {0, 1, 64, 300, 5, 2500};

	public static void save(int world, int level, int x, int y, int health, int donut) {
		// Each save replaces the whole file; if it cannot be opened, the error is only printed.
		try(PrintWriter pw = new PrintWriter(SAVE_FILE)) {
			pw.println(world + " " + level + " " + x + " " + y + " " + health + " " + donut);
		}catch(IOException e) {
			e.printStackTrace();
		}
	}

	public static int[] loadSave() {
		int[] data = NEW_GAME.clone();
		try(Scanner sc = new Scanner(SAVE_FILE)) {
			for(int i = 0; i < data.length; i++)
				data[i] = sc.nextInt();
		}catch(IOException | NoSuchElementException e) {
			System.out.println("Nessun salvataggio: nuova partita");
			data = NEW_GAME.clone();
		}
		return data;
	}

	public static void startNewGame() {
		save(NEW_GAME[0], NEW_GAME[1], NEW_GAME[2], NEW_GAME[3], NEW_GAME[4], NEW_GAME[5]);
	}
}
