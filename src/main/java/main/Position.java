/*
 * Centers Swing windows: a dialog over its parent frame, or a frame on the screen, using offsets
 * computed from each window's current size.
 */
package main;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class Position {
	
	public static final int CENTER = 0;
	
	/**
	 * Read once when the class loads, so a later change in screen resolution is not seen by form.
	 */
	private static Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
	
	/**
	 * Positions the given JDialog in the given position
	 * relative to the root frame.
	 */
	public static void dialog(JFrame root, JDialog dialog, int position){
		switch (position) {
		// Example: root at x=100, width 800, dialog width 200 gives (800-200)/2+100 = 400, so the
		// dialog's left edge sits 300 pixels inside the root.
		case CENTER:	dialog.setLocation((root.getWidth() - dialog.getWidth()) / 2 + root.getX(), (root.getHeight() - dialog.getHeight())
				/ 2 + root.getY());
			break;

		// Any other position value leaves the window where it already is.
		default: 
			break;
		}
	}
	
	public static void form(JFrame root, int position){
		switch (position) {
		case CENTER: root.setLocation((screen.getSize().width - root.getWidth()) / 2, (screen.getSize().height - root.getHeight()) / 2);
			break;

		default:
			break;
		}
	}

}
