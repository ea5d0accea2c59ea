/*
 * Draws a column of rows, each with an image on the left, a tally bar in the middle and its count
 * as text on the right. setImages copies the images and counts, and paint draws nothing until it
 * has run. setValues then moves each row's old count into marked and stores the new one, so
 * tallies up to the old count are drawn gray and later ones black. With a title, a heading line
 * holding the title and two underlined captions sits above the rows; without one, the column
 * bounds come from the widest image and the widest count text.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

public class ImageRowCanvas extends Canvas {
	public Image images[];
	public int values[];
	public int marked[];

	/**
	 * These instance fields can read the static table because static initialisation finishes
	 * before any instance is built.
	 */
	final private String leftCaption = decodedStrings[0];
	final private String rightCaption = decodedStrings[1];
	final private int defaultGap = 10;

	int maxImageWidth = 0;
	int rowHeight = 0;
	int barHeight = 10;
	int tickSpacing = 3;
	int tickWidth = 1;
	DrawUtils helper;
	String title = null;

	private static final String decodedStrings[] = new String[] {
			decodeString(""), decodeString(""),
			decodeString(""),
			decodeString("") };

	ImageRowCanvas() {}

	// XOR with a repeating five-value key
	private static String decodeString(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 24;
				break;
			case 1:
				key = 124;
				break;
			case 2:
				key = 76;
				break;
			case 3:
				key = 54;
				break;
			default:
				key = 71;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	/**
	 * vals must hold at least images.length entries; maxImageWidth and rowHeight are never reset
	 * here, so they also reflect images from earlier calls.
	 */
	public void setImages(Image[] images, int vals[], String title) {
		boolean skipGuard = MarkerShape.skipGuard;
		this.images = new Image[images.length];
		values = new int[images.length];
		marked = new int[images.length];
		this.title = title;
		for (int iImage = 0; iImage < images.length; ++iImage) {
			marked[iImage] = 0;
			values[iImage] = vals[iImage];
			this.images[iImage] = images[iImage];
			// getWidth and getHeight return -1 while an image's size is not yet known, so such an
			// image does not raise the maxima.
			if (this.images[iImage].getWidth(this) > maxImageWidth)
				maxImageWidth = this.images[iImage].getWidth(this);
			if (this.images[iImage].getHeight(this) > rowHeight)
				rowHeight = this.images[iImage].getHeight(this);
			if (skipGuard)
				break;
		}
		repaint();
	}

	public void setValues(int vals[]) {
		boolean skipGuard = MarkerShape.skipGuard;
		// Loops over the existing rows, so vals needs at least that many entries. The previous
		// count becomes the gray threshold: old 7 and new 9 draws marks 1 to 7 gray and marks 8
		// and 9 black.
		for (int iImage = 0; iImage < values.length; ++iImage) {
			marked[iImage] = values[iImage];
			values[iImage] = vals[iImage];
			if (skipGuard)
				break;
			// get most recent count
		}
		repaint();
	}

	public void paint(Graphics g) {
		boolean skipGuard = MarkerShape.skipGuard;
		if (images == null)
			return;
		g.setFont(getFont());
		FontMetrics fm = g.getFontMetrics();
		int imagesLeft, marksLeft, valuesLeft, imageWidth, rightColumnWidth, leftColumnWidth, headingHeight = 0;

		if (title != null) {
			int titleWidth = fm.stringWidth(title);
			int leftCaptionWidth = fm.stringWidth(leftCaption);
			int rightCaptionWidth = fm.stringWidth(rightCaption);
			imagesLeft = 1;
			// With a title the left column is exactly as wide as the title text, the middle column
			// starts past it plus the gap, and the right column sits at the right edge, just wide
			// enough for the right caption.
			marksLeft = imagesLeft + titleWidth + defaultGap;
			valuesLeft = getSize().width - rightCaptionWidth;
			leftColumnWidth = marksLeft - imagesLeft - defaultGap;
			rightColumnWidth = valuesLeft - marksLeft - defaultGap;
			headingHeight = fm.getHeight();
			g.setColor(Color.black);
			g.drawString(title, imagesLeft, fm.getAscent());
			g.drawLine(imagesLeft, fm.getAscent() + 1, imagesLeft + 
					titleWidth, fm.getAscent() + 1); // underline
			// The left caption is centred over the middle column, whose width is held in
			// rightColumnWidth.
			g.drawString(leftCaption, marksLeft + 
					(rightColumnWidth - 
					leftCaptionWidth) / 2, 
					fm.getAscent());
			g.drawLine(marksLeft + (rightColumnWidth - leftCaptionWidth) /
				2, 
					fm.getAscent() + 1, marksLeft + 
					(rightColumnWidth - 
					leftCaptionWidth) / 2 +
					leftCaptionWidth, fm.getAscent() + 1); // underline
			g.drawString(rightCaption, valuesLeft, fm.getAscent());
			g.drawLine(valuesLeft, fm.getAscent() + 1, 
					valuesLeft + rightCaptionWidth, 
					fm.getAscent() + 1); // underline
		} else {
			imageWidth = 0;
			int maxValueWidth = 0;
			imagesLeft = 1;
			for (int iImage = 0; iImage < images.length; ++iImage) {
				if (images[iImage].getWidth(this) > imageWidth)
					imageWidth = images[iImage].getWidth(this);
				if (fm.stringWidth("" + values[iImage]) > maxValueWidth)
					maxValueWidth = fm.stringWidth("" + values[iImage]);
				if (skipGuard)
					break;
			}
			// Without a title the left column fits the widest image and the right column the
			// widest count string.
			marksLeft = imagesLeft + imageWidth + defaultGap;
			valuesLeft = getSize().width - maxValueWidth;
			leftColumnWidth = marksLeft - imagesLeft - defaultGap;
			rightColumnWidth = valuesLeft - marksLeft - defaultGap;
		}
		for (int currentRow = 0; currentRow < images.length; ++currentRow) { 
			g.drawImage(images[currentRow], imagesLeft + 
					(leftColumnWidth - 
					images[currentRow].getWidth(this)) / 2,
					rowHeight * currentRow + 
					(rowHeight - 
					images[currentRow].getHeight(this)) / 2 + 
					headingHeight, this);
			if(currentRow != 0){
				g.setColor(Color.black);
				g.drawLine(1, rowHeight * currentRow + headingHeight, 
						getSize().width - 1, rowHeight * currentRow + 
						headingHeight);
			}
			// barOffset centres the bar in the row: with rowHeight 40, an image 30 high and
			// barHeight 10 it is (30-10)/2 + (40-30)/2 = 15, so the bar spans 15 to 25.
			int barOffset = (images[currentRow].getHeight(this) - 
					barHeight) / 
					2 +(rowHeight - images[currentRow].getHeight(this)) /
					2,
					barDrawOffset = marksLeft + 
					25;

			for (int m = 1; m <= values[currentRow]; ++m) {
				if (m <= marked[currentRow]) {
					g.setColor(Color.gray);
					if(skipGuard)
						g.setColor(Color.black);
				} else
					g.setColor(Color.black);

				// Mark m is a vertical line m*tickSpacing past barDrawOffset, but every fifth is a
				// slash starting five spacings back, so with tickSpacing 3 mark 5 runs from offset
				// 0 at the top to 15 at the bottom, across marks 1 to 4.
				if (m % 5 != 0)
					helper.drawThickLine
					(g, barDrawOffset + m * 
							tickSpacing, rowHeight * currentRow + 
							barOffset + headingHeight, 
							barDrawOffset + m * tickSpacing, rowHeight * currentRow + 
							barHeight + barOffset + headingHeight, tickWidth);
				else {
					helper.drawThickLine
					(g, barDrawOffset + (m - 5) * 
							tickSpacing, rowHeight * 
							currentRow + barOffset + 
							headingHeight, 
							barDrawOffset + m * 
							tickSpacing, rowHeight * 
							currentRow + barHeight + barOffset + headingHeight, tickWidth);
				}
				if(skipGuard)
					break;
			}
			g.setColor(Color.black);
			String s = values[currentRow] + "";
			int valueWidth = fm.stringWidth(s);
			g.drawString(s, valuesLeft + 
					(getSize().width - valuesLeft - valueWidth) / 2,
					rowHeight * currentRow + 
					fm.getAscent() + 
					headingHeight + 
					(rowHeight - fm.getAscent()) / 2 + 
					(rowHeight - images[currentRow].getHeight(this)) / 2);
			if(skipGuard)
				break;
		}
	}
}
