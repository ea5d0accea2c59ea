/*
 * Checks line breaking of long messages, that OK and the close box each hide the dialog and call
 * its listener once, and that findFrame climbs from a nested panel to its frame.
 */
import static org.junit.Assert.*;

import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import org.junit.Test;

public class MessageDialogTest {
	@Test
	public void longMessageIsBrokenIntoLinesOfAtMostForty() {
		String message = "one two three four five six seven eight nine ten eleven twelve thirteen";
		String[] lines = TextPanel.formatText(message, 0).split("\n");
		// Here the first line ends at eight, 39 characters, since adding nine would make 44.
		assertTrue(lines.length > 1);
		for (String line : lines)
			assertTrue(line, line.length() <= 40);
		assertEquals(message, String.join(" ", lines));
	}

	@Test
	public void okAndClosingHideTheDialogAndTellTheListener() {
		MessageDialog dialog = new MessageDialog(null, "", "a message");
		// An array lets the lambda bump a count, as captured locals must be effectively final.
		int[] told = { 0 };
		dialog.closeListener = e -> told[0]++;
		dialog.setVisible(true);
		dialog.okButton.dispatchEvent(new ActionEvent(dialog.okButton, ActionEvent.ACTION_PERFORMED, ""));
		assertFalse(dialog.isVisible());
		assertEquals(1, told[0]);
		dialog.setVisible(true);
		dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
		assertFalse(dialog.isVisible());
		assertEquals(2, told[0]);
		dialog.dispose();
	}

	@Test
	public void findFrameWalksUpToTheFrame() {
		Frame frame = new Frame();
		Panel panel = new Panel();
		Panel inner = new Panel();
		panel.add(inner);
		frame.add(panel);
		assertSame(frame, MessageDialog.findFrame(inner));
	}
}
