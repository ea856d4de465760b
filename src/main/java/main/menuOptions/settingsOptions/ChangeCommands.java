/*
 * Holds the key bindings as parallel static arrays and shows a window to rebind them: clicking a
 * button arms it, and the next key pressed while that button has focus replaces its code.
 */
package main.menuOptions.settingsOptions;

import java.awt.GridLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JFrame;

public class ChangeCommands {

	//destra, sinistra, salto, su, giù, planata, pugno, ciambella, salva
	public static int[] commands = {
			KeyEvent.VK_RIGHT, KeyEvent.VK_LEFT, KeyEvent.VK_W, KeyEvent.VK_UP, KeyEvent.VK_DOWN,
			KeyEvent.VK_E, KeyEvent.VK_R, KeyEvent.VK_F, KeyEvent.VK_S
	};
	public static String[] names = {"Destra", "Sinistra", "Salto", "Su", "Giù", "Planata", "Pugno", "Ciambella", "Salva"};

	/**
	 * Index of the button waiting for a key, or -1 when none is; one value is shared by all
	 * buttons, so arming one disarms the previous one.
	 */
	private static int selected = -1;

	//clic su un comando, poi il tasto da assegnargli
	public static void main(String[] args) {
		JFrame frame = new JFrame("Cambia comandi");
		frame.setLayout(new GridLayout(0, 1));
		for(int i = 0; i < commands.length; i++) {
			// Effectively final copy of i, captured by both listeners.
			int c = i;
			JButton button = new JButton(names[c] + ": " + KeyEvent.getKeyText(commands[c]));
			button.addActionListener(e -> {
				selected = c;
				button.setText(names[c] + ": premi un tasto");
			});
			button.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent e) {
					// The clicked button has focus, so it receives the key; any key code is
					// accepted, even one already bound to another command.
					if(selected != c) return;
					commands[c] = e.getKeyCode();
					selected = -1;
					button.setText(names[c] + ": " + KeyEvent.getKeyText(commands[c]));
				}
			});
			frame.add(button);
		}
		frame.pack();
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
	}
}
