/*
 * Runs the game loop on its own thread: each cycle updates the GameStateManager and draws it into
 * a 512x256 image, copies that to the panel scaled by 2, then sleeps to aim at about 60 cycles per
 * second. Key presses and releases go to the manager as key codes.
 */
package main;

import GameState.GameStateManager;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

public class GamePanel extends JPanel implements Runnable, KeyListener {

	//dimensioni dell'immagine, mostrata ingrandita x2
	public static final int WIDTH = 512;
	public static final int HEIGHT = 256;
	public static final int SCALE = 2;

	/**
	 * Integer division gives 16 ms per frame.
	 */
	private static final long TARGET_TIME = 1000 / 60;

	private BufferedImage image;
	private GameStateManager gsm;

	public GamePanel() {
		setPreferredSize(new Dimension(WIDTH * SCALE, HEIGHT * SCALE));
		setFocusable(true);
		addKeyListener(this);
		gsm = new GameStateManager();
		new Thread(this).start();
	}

	public void run() {
		image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = (Graphics2D) image.getGraphics();

		while(true) {
			long start = System.nanoTime();
			gsm.update();
			gsm.draw(g);
			// getGraphics is null until the panel is displayable, so frames drawn before then are
			// not shown.
			Graphics g2 = getGraphics();
			if(g2 != null) {
				g2.drawImage(image, 0, 0, WIDTH * SCALE, HEIGHT * SCALE, null);
				g2.dispose();
			}
			// A 10 ms frame sleeps 6 ms; a slow frame still sleeps 1 ms.
			long wait = TARGET_TIME - (System.nanoTime() - start) / 1000000;
			try {
				Thread.sleep(Math.max(wait, 1));
			}catch(InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	public void addNotify() {
		super.addNotify();
		// Takes keyboard focus once the panel is in a window, so the key listener receives events.
		requestFocus();
	}

	public void keyPressed(KeyEvent e) { gsm.keyPressed(e.getKeyCode()); }

	public void keyReleased(KeyEvent e) { gsm.keyReleased(e.getKeyCode()); }

	public void keyTyped(KeyEvent e) {}
}
