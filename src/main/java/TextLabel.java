import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;

/**
 * A label that draws its lines of text, or the first line written
 * vertically, into the offscreen graphics.
 */
public class TextLabel extends AppConfig {
	String[] lines;
	Font layoutFont, customFont = null;
	protected int horizontalAlign = 0, verticalAlign = 0;
	protected Color textColor;

	protected Color backgroundColor = Color.white;

	int gap = 0;
	protected int alignMode = 20;

	private boolean showBorder = false;

	public static boolean skipGuard = false;

	public TextLabel(String text, int width, int height, int align) {
		super(width, height);
		lines = new String[1];
		lines[0] = text;
		horizontalAlign = align;
		verticalAlign = 0;
		textColor = Color.black;
		backgroundColor = Color.white;
		alignMode = 20;
	}

	public void setText(String text) {
		setLine(0, text, true);
	}

	public void applyFont(Font font) {
		customFont = font;
	}

	public void setLine(int index, String str, boolean paint) {
		// Replace the string
		lines[index] = str;
		if (paint)
			paintText();
			// Boolean for if the text should be painted
	}

	public void paintText() {
		FontMetrics fm;

		int currentLineY = -1;
		int currentLineX;

		if (offscreenGraphics == null)
			return;

		if (backgroundColor == null)
			backgroundColor = Color.white;

		offscreenGraphics.setColor(backgroundColor);
		offscreenGraphics.fillRect(0, 0, getSize().width, getSize().height);

		// TextLabel object extends AppConfig object for display info
		
		if (showBorder) {
			offscreenGraphics.setColor(Color.red);
			offscreenGraphics.drawRect(1, 1, getSize().width-4, 
					getSize().height-4);
		}
		
		fm = fitFont();
		
		offscreenGraphics.setColor(textColor);
		if (alignMode == 20) {
			// IF the text is centered
			if (verticalAlign == 2)
				currentLineY = (getSize().height + fm.getHeight()) / 2;
			
			// Else, if the text is bottom aligned
			else if (verticalAlign == 1)
				currentLineY = getSize().height - 2;
			
			// Else, if the text is top aligned
			else if (verticalAlign == 0)
				currentLineY = fm.getHeight() + 2;
			
			// Otherwise the value is the y position
			else
				currentLineY = verticalAlign;
			
			// for every line
			for (int iLine = 0; iLine < lines.length; ++iLine) {
				
				// If the text is left aligned
				if (horizontalAlign == 0)
					currentLineX = 1;
				
				// Else, if the text is centered horizontally 
				else if (horizontalAlign == 2)
					currentLineX = (getSize().width - fm.stringWidth(lines[iLine])) / 2;
				else if (horizontalAlign == 1)
					// Right aligned
					currentLineX = getSize().width - fm.stringWidth(lines[iLine]);
				else
					// Otherwise the value is the x position
					currentLineX = horizontalAlign;
				
				offscreenGraphics.drawString(lines[iLine], currentLineX, currentLineY);
				
				// Incrementation of height distance between lines
				currentLineY += fm.getHeight();
				if(skipGuard)
					break;
			}
		} else {
			String str = lines[0];// only draw first line
			int height = (int) Math.floor((double) getSize().height / str.length());
			for (int letter = 0; letter < str.length(); ++letter) {
				String charString = "" + str.charAt(letter);
				offscreenGraphics.drawString(charString, 
						(getSize().width - 
						fm.stringWidth(charString)) / 2,
						(height + 
						fm.getHeight()) / 2 + letter * height);
				if(skipGuard)
					break;
			}
		}
		repaint();
	}

	protected FontMetrics fitFont() {
		/*
		 * find appropriate font for this size
		 */
		layoutFont = getFont();
		if (customFont != null)
			layoutFont = customFont;
		offscreenGraphics.setFont(layoutFont);

		FontMetrics fm = offscreenGraphics.getFontMetrics();

		if (customFont == null && alignMode == 20) {
			for (int iLine = 0; iLine < lines.length; ++iLine) {
				while (fm.stringWidth("" + lines[iLine]) > 
					getSize().width - 2) {
					Font fontNow = offscreenGraphics.getFont();
					if ( fontNow.getSize() == 0 && !skipGuard)
						break;
					Font newFont = new Font(fontNow.getName(), fontNow
							.getStyle(), fontNow.getSize() -
							1);

					offscreenGraphics.setFont(newFont);
					fm = offscreenGraphics.getFontMetrics();
					layoutFont = newFont;
					if(skipGuard)
						break;
				}
				if(skipGuard)
					break;
			}
		}
		return fm;
	}
}
