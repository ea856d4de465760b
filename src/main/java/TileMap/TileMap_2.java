/*
 * Holds a grid of tile indices and a strip of tile images, answers solidity queries for collision,
 * and draws the visible columns offset by a clamped camera position. loadTiles and loadMap must
 * both run before draw; loadMap also sets the camera limits, so setPosition clamps to 0 until it
 * has run.
 */
package TileMap;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.InputStreamReader;

import javax.imageio.ImageIO;

import main.GamePanel;

public class TileMap_2 {

	//posizione della telecamera
	private int x;
	private int y;
	private int xmin;
	private int ymin;

	private int tileSize;
	private int numRows;
	private int numCols;
	private int[][] map;
	private BufferedImage[] tiles;

	public TileMap_2(int tileSize) {
		this.tileSize = tileSize;
	}

	//una riga di tile, la prima vuota
	public void loadTiles(String path) {
		try {
			BufferedImage tileset = ImageIO.read(getClass().getResourceAsStream(path));
			// One tile per whole tileSize of width, with leftover pixels dropped: a 100-pixel
			// strip at tileSize 30 gives 3 tiles.
			tiles = new BufferedImage[tileset.getWidth() / tileSize];
			for(int i = 0; i < tiles.length; i++)
				tiles[i] = tileset.getSubimage(i * tileSize, 0, tileSize, tileSize);
		}catch(Exception e) {
			e.printStackTrace();
		}
	}

	//colonne, righe, poi una riga di cifre per ogni riga della mappa (0 = vuoto)
	public void loadMap(String path) {
		try {
			BufferedReader br = new BufferedReader(new InputStreamReader(getClass().getResourceAsStream(path)));
			numCols = Integer.parseInt(br.readLine());
			numRows = Integer.parseInt(br.readLine());
			map = new int[numRows][numCols];
			for(int row = 0; row < numRows; row++) {
				String line = br.readLine();
				// Each character is one digit giving a tile index; a line shorter than numCols
				// leaves zeros, which are empty cells.
				for(int col = 0; col < line.length(); col++)
					map[row][col] = line.charAt(col) - '0';
			}
			// The limits are how far the map can scroll: 100 columns of 30 on a 512-wide panel
			// give xmin = 512 - 3000 = -2488.
			xmin = GamePanel.WIDTH - numCols * tileSize;
			ymin = GamePanel.HEIGHT - numRows * tileSize;
		}catch(Exception e) {
			e.printStackTrace();
		}
	}

	public int getTileSize() { return tileSize; }

	public int getx() { return x; }

	public int gety() { return y; }

	public boolean isSolid(int row, int col) {
		// Anything outside the grid counts as empty, and any non-zero index is solid.
		return row >= 0 && row < numRows && col >= 0 && col < numCols && map[row][col] != 0;
	}

	//la telecamera resta dentro la mappa
	public void setPosition(int x, int y) {
		// Clamps into xmin..0, so with xmin -2488 a value of -3000 becomes -2488 and 50 becomes 0.
		this.x = Math.max(xmin, Math.min(0, x));
		this.y = Math.max(ymin, Math.min(0, y));
	}

	public void draw(Graphics2D g) {
		// Only columns on screen are drawn: x -95 and tileSize 30 give first column 3, plus one
		// extra column for a partly visible edge.
		int firstCol = -x / tileSize;
		int lastCol = Math.min(numCols, firstCol + GamePanel.WIDTH / tileSize + 1);
		for(int row = 0; row < numRows; row++)
			for(int col = firstCol; col < lastCol; col++)
				if(map[row][col] != 0)
					g.drawImage(tiles[map[row][col]], x + col * tileSize, y + row * tileSize, null);
	}
}
