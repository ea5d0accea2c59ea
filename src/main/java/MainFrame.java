import java.applet.Applet;
import java.awt.Frame;

/** The program's main window; closing it ends the program. */
public class MainFrame extends Frame {
	public MainFrame() {
		addWindowListener(new ExitOnCloseListener(this));
	}

	/** Shows the main window and a statistics window for the item names given. */
	public static void main(String[] args) {
		MainFrame frame = new MainFrame();
		Applet applet = new Applet();
		frame.add(applet);
		frame.setSize(400, 300);
		frame.setVisible(true);
		new StatisticsFrame(null, null, args, "", true, applet, null, 200, 200, 200).setVisible(true);
	}
}
