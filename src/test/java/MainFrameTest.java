/*
 * Starts the program with two names and checks that both windows show and that the statistics
 * window lists the names in the order given.
 */
import static org.junit.Assert.*;

import java.awt.Frame;
import org.junit.Test;

public class MainFrameTest {
	@Test
	public void startShowsMainWindowAndStatisticsForTheNamesGiven() {
		MainFrame.main(new String[] { "apple", "pear" });
		MainFrame main = null;
		StatisticsFrame stats = null;
		for (Frame f : Frame.getFrames()) {
			if (f instanceof MainFrame && f.isShowing())
				main = (MainFrame) f;
			if (f instanceof StatisticsFrame && f.isShowing())
				stats = (StatisticsFrame) f;
		}
		assertNotNull(main);
		assertNotNull(stats);
		assertEquals("apple", stats.itemNameFields[0].lines[0]);
		assertEquals("pear", stats.itemNameFields[1].lines[0]);
		// Disposed frames no longer show, so later isShowing scans skip them.
		stats.dispose();
		main.dispose();
	}
}
