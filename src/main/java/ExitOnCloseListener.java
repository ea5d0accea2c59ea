/*
 * Ends the whole program with exit status zero as soon as a window starts closing.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ExitOnCloseListener extends WindowAdapter {
	private final MainFrame owner;

	ExitOnCloseListener(MainFrame owner) {
		this.owner = owner;
	}

	public void windowClosing(WindowEvent e) {
		System.exit(0);
	}
}
