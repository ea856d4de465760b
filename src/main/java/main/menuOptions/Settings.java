/*
 * Shows a settings window with a menu background choice, written straight into
 * backgroundSelection, and a button that opens ChangeCommands.
 */
package main.menuOptions;

import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;

import main.menuOptions.settingsOptions.ChangeCommands;

public class Settings {

	public static int backgroundSelection = 0; //sfondo del menu: 0 mare, 1 grotta

	public static void main(String[] args) {
		JFrame frame = new JFrame("Impostazioni");
		frame.setLayout(new GridLayout(0, 1));

		JComboBox<String> background = new JComboBox<String>(new String[] {"Mare", "Grotta"});
		background.setSelectedIndex(backgroundSelection);
		// The choice applies at once with no confirm step, and the list order must match the
		// values 0 and 1.
		background.addActionListener(e -> backgroundSelection = background.getSelectedIndex());
		frame.add(new JLabel("Sfondo del menu"));
		frame.add(background);

		JButton commands = new JButton("Cambia comandi");
		// Each click opens a new ChangeCommands window.
		commands.addActionListener(e -> ChangeCommands.main(null));
		frame.add(commands);

		Help.open(frame);
	}
}
