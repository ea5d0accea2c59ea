/**
 * A left-aligned label that shows a text of several lines, one line
 * under another.
 */
public class TextPanel extends TextLabel {
	public TextPanel(String text, int width, int height) {
		super(text, width, height, 0);
		lines = text.split("\n");
	}

	/**
	 * Breaks the message at spaces into lines of at most 40 characters; a
	 * longer word stands alone on its line.
	 */
	public static String formatText(String message, int unused) {
		StringBuilder text = new StringBuilder();
		StringBuilder line = new StringBuilder();
		for (String word : message.split(" ")) {
			if (line.length() > 0 && line.length() + 1 + word.length() > 40) {
				text.append(line).append('\n');
				line.setLength(0);
			}
			if (line.length() > 0)
				line.append(' ');
			line.append(word);
		}
		return text.append(line).toString();
	}
}
