/*
 * Drives the statistics window through its record, reset, pause and button paths, reading each
 * label's first line to check counts and whole-number percentages.
 */
import static org.junit.Assert.*;

import java.applet.Applet;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import org.junit.After;
import org.junit.Test;

/** Counts are shown as successes and attempts joined by a hidden, here empty, separator. */
public class StatisticsFrameTest {
	/**
	 * Set by open and disposed after each test, so every test must call open first.
	 */
	private StatisticsFrame frame;

	private StatisticsFrame open(String primaryTitle, String secondaryTitle) {
		frame = new StatisticsFrame(primaryTitle, secondaryTitle, new String[] { "a", "b" }, "", true,
				new Applet(), null, 200, 200, 30);
		frame.setVisible(true);
		return frame;
	}

	@After
	public void close() {
		frame.dispose();
	}

	private static String shown(TextLabel label) {
		return label.lines[0];
	}

	@Test
	public void oneSetCountsEachItemAndTheTotals() {
		open(null, null);
		assertEquals(200, frame.itemNameFields[0].getPreferredSize().width);
		frame.recordSuccess(0);
		frame.recordSuccess(0);
		frame.recordFailure(0);
		frame.recordFailure(1);
		frame.recordSuccess(2);
		// Two successes of three attempts show as 23, and 2/3 is 66.7, shown as 67.
		assertEquals("23", shown(frame.countFields[0]));
		assertEquals("67", shown(frame.percentFields[0]));
		assertEquals("01", shown(frame.countFields[1]));
		assertEquals("0", shown(frame.percentFields[1]));
		// The success recorded for index 2, past both items, is left out: the totals are 2 of 4,
		// or 50.
		assertEquals("24", shown(frame.totalCountField));
		assertEquals("50", shown(frame.totalPercentField));
	}

	@Test
	public void twoSetsCountAndSecondaryResetClearsThePrimaryTitlesCounts() {
		open("P", "S");
		// With both titles set, each record counts in both sets.
		frame.recordSuccess(1);
		frame.recordFailure(1);
		assertEquals("12", shown(frame.countFields[1]));
		assertEquals("12", shown(frame.primaryCountFields[1]));
		assertEquals("12", shown(frame.primaryTotalCountField));
		// Resetting zeroes the primary set only, while the other keeps 1 of 2, or 50 percent.
		frame.resetSecondaryCounts();
		assertEquals("12", shown(frame.countFields[1]));
		assertEquals("50", shown(frame.totalPercentField));
		assertEquals("00", shown(frame.primaryCountFields[1]));
		assertEquals("00", shown(frame.primaryTotalCountField));
	}

	@Test
	public void secondaryResetOnOneSetLeavesCounts() {
		open(null, null);
		frame.recordSuccess(0);
		// Without titles the reset leaves the one set untouched.
		frame.resetSecondaryCounts();
		assertEquals("11", shown(frame.countFields[0]));
	}

	@Test
	public void buttonsResetAndCloseAndClosingHides() {
		open(null, null);
		frame.recordSuccess(0);
		frame.resetButton.dispatchEvent(new ActionEvent(frame.resetButton, ActionEvent.ACTION_PERFORMED, ""));
		assertEquals("00", shown(frame.countFields[0]));
		assertEquals("00", shown(frame.totalCountField));
		frame.closeButton.dispatchEvent(new ActionEvent(frame.closeButton, ActionEvent.ACTION_PERFORMED, ""));
		assertFalse(frame.isVisible());
		// Closing only hides the frame, so it can be shown again.
		frame.setVisible(true);
		frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
		assertFalse(frame.isVisible());
	}

	@Test
	public void countingCanBePaused() {
		open(null, null);
		// While disabled, records change nothing, and counting resumes from the same zero.
		frame.setCountingEnabled(false);
		frame.recordSuccess(0);
		frame.recordFailure(0);
		assertEquals("00", shown(frame.countFields[0]));
		frame.setCountingEnabled(true);
		frame.recordFailure(0);
		assertEquals("01", shown(frame.countFields[0]));
	}
}
