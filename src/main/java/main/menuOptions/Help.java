/*
 * Shows a window listing each command name with the key now assigned to it, and provides open,
 * which Settings also uses to show its frame beside the game window.
 */
package main.menuOptions;

import java.awt.GridLayout;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;

import main.Game;
import main.menuOptions.settingsOptions.ChangeCommands;

public class Help {

	//ogni comando con il tasto assegnato ora
	public static void main(String[] args) {
		JFrame frame = new JFrame("Comandi");
		frame.setLayout(new GridLayout(0, 1));
		for(int i = 0; i < ChangeCommands.commands.length; i++)
			frame.add(new JLabel(ChangeCommands.names[i] + ": " + KeyEvent.getKeyText(ChangeCommands.commands[i])));
		open(frame);
	}

	//alla chiusura la finestra del gioco torna attiva
	static void open(JFrame frame) {
		frame.getRootPane().setBorder(BorderFactory.createEmptyBorder(10, 20, 10, 20));
		// Disposing the frame on close is what makes windowClosed fire, and it leaves the game
		// running.
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosed(WindowEvent e) {
				// Undoes any disabling of the game window and gives focus back to the panel, so
				// its key listener works again.
				Game.window.setEnabled(true);
				Game.window.toFront();
				Game.window.getContentPane().requestFocus();
			}
		});
		frame.pack();
		frame.setLocationRelativeTo(Game.window);
		frame.setVisible(true);
	}
}
