/*
 * Paints shapes and canvases onto white images and checks pixels: each marker kind colours its
 * centre and nothing beyond its bounds, moving shifts hit tests and bounds, and the tally canvas
 * draws black marks and adds grey once a value rises.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class DrawingTest {
	private static final int WHITE = Color.white.getRGB();

	/**
	 * Every test image starts all white, so any other pixel was painted by the code under test.
	 */
	private static BufferedImage blank(int width, int height) {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, width, height);
		return image;
	}

	private static BufferedImage drawn(MarkerShape shape) {
		BufferedImage image = blank(200, 200);
		shape.draw(image.getGraphics());
		return image;
	}

	@Test
	public void eachKindIsDrawnInItsColourWithinItsBounds() {
		for (int kind : new int[] { 0, 1, 2, 3, 6 }) {
			MarkerShape shape = new MarkerShape(kind, 15, kind, 100, 100, true);
			BufferedImage image = drawn(shape);
			Rectangle bounds = shape.getBounds();
			assertEquals("kind " + kind, shape.palette[kind].getRGB(),
					image.getRGB((int) bounds.getCenterX(), (int) bounds.getCenterY()));
			// Pixels within 2 of the bounds may be touched by the edge, so only those farther out
			// must stay white.
			bounds.grow(2, 2);
			for (int x = 0; x < 200; x++)
				for (int y = 0; y < 200; y++)
					if (!bounds.contains(x, y))
						assertEquals("kind " + kind + " at " + x + "," + y, WHITE, image.getRGB(x, y));
			// The same kind with the last flag false must leave the centre pixel unpainted.
			shape = new MarkerShape(kind, 15, kind, 100, 100, false);
			bounds = shape.getBounds();
			assertEquals("kind " + kind, WHITE,
					drawn(shape).getRGB((int) bounds.getCenterX(), (int) bounds.getCenterY()));
		}
	}

	@Test
	public void moveShiftsHitTestAndBounds() {
		for (int kind : new int[] { 0, 2 }) {
			MarkerShape shape = new MarkerShape(kind, 10, 0, 50, 50, true);
			Rectangle before = shape.getBounds();
			// move takes an offset, so from 50,50 by 100,0 the marker sits at 150,50.
			shape.move(100, 0);
			assertFalse(shape.contains(50, 50));
			assertTrue(shape.contains(150, 50));
			before.translate(100, 0);
			assertEquals(before, shape.getBounds());
		}
	}

	/**
	 * Counts pixels of one colour in columns left to right minus one, over rows 0 to 19 only.
	 */
	private static int count(BufferedImage image, Color colour, int left, int right) {
		int n = 0;
		for (int x = left; x < right; x++)
			for (int y = 0; y < 20; y++)
				if (image.getRGB(x, y) == colour.getRGB())
					n++;
		return n;
	}

	@Test
	public void tallyRowsShowMarksAndNumbersAndGreyEarlierCounts() {
		BufferedImage picture = blank(20, 20);
		ImageRowCanvas canvas = new ImageRowCanvas();
		canvas.setImages(new Image[] { picture, picture }, new int[] { 7, 3 }, null);
		canvas.setSize(300, 40);
		BufferedImage image = blank(300, 40);
		canvas.paint(image.getGraphics());
		assertTrue(count(image, Color.black, 40, 200) > 0);
		assertEquals(0, count(image, Color.gray, 40, 200));
		assertTrue(count(image, Color.black, 280, 300) > 0);

		// Raising the first value from 7 to 9 must bring grey into the same span as the black
		// marks.
		canvas.setValues(new int[] { 9, 3 });
		image = blank(300, 40);
		canvas.paint(image.getGraphics());
		assertTrue(count(image, Color.gray, 40, 200) > 0);
		assertTrue(count(image, Color.black, 40, 200) > 0);
	}
}
