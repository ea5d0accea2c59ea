/*
 * Hides the owning StatisticsFrame when its window is asked to close, leaving the program running.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseHider extends WindowAdapter {
	private final StatisticsFrame owner;

	WindowCloseHider(StatisticsFrame owner) {
		this.owner = owner;
	}

	public void windowClosing(WindowEvent e) {
		owner.setVisible(false);
	}
}
