/*
 * Entry point: it builds the window, puts a GamePanel in it, sizes it to the panel's preferred
 * size and shows it centred.
 */
package main;

import javax.swing.JFrame;

public class Game {

	public static JFrame window;

	public static void main(String[] args) {
		window = new JFrame("Super Pierlu Bros");
		window.setContentPane(new GamePanel());
		window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		window.setResizable(false);
		window.pack();
		window.setLocationRelativeTo(null);
		window.setVisible(true);
	}
}
