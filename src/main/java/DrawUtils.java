/*
 * Fills or outlines circles and draws lines; the outlined forms draw through a disposable copy of
 * the caller's Graphics that carries a stroke of the requested thickness.
 */
import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;

/** Drawing helpers for circles and lines of a given thickness. */
class DrawUtils {
	static void fillCircle(Graphics g, int x, int y, int radius) {
		// The box corner is the centre minus the radius, so centre 10 with radius 4 spans 6 to 14.
		g.fillOval(x - radius, y - radius, 2 * radius, 2 * radius);
	}

	static void drawCircle(Graphics g, int x, int y, int radius, int thickness) {
		Graphics2D g2 = thick(g, thickness);
		g2.drawOval(x - radius, y - radius, 2 * radius, 2 * radius);
		g2.dispose();
	}

	static void drawThickLine(Graphics g, int x1, int y1, int x2, int y2, int thickness) {
		Graphics2D g2 = thick(g, thickness);
		g2.drawLine(x1, y1, x2, y2);
		g2.dispose();
	}

	private static Graphics2D thick(Graphics g, int thickness) {
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setStroke(new BasicStroke(thickness));
		return g2;
	}
}
