import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

/**
 * A canvas of a fixed size that keeps an offscreen image, which its
 * subclass draws into and which is shown when the canvas is painted.
 */
public abstract class AppConfig extends Canvas {
	static int counter;

	protected Graphics offscreenGraphics;
	private Image offscreenImage;
	private final Dimension fixedSize;

	public AppConfig(int width, int height) {
		fixedSize = new Dimension(width, height);
		setSize(width, height);
	}

	public abstract void paintText();

	public void addNotify() {
		super.addNotify();
		if (offscreenImage == null) {
			offscreenImage = createImage(fixedSize.width, fixedSize.height);
			offscreenGraphics = offscreenImage.getGraphics();
			paintText();
		}
	}

	public Dimension getPreferredSize() {
		return new Dimension(fixedSize);
	}

	public void paint(Graphics g) {
		if (offscreenImage != null)
			g.drawImage(offscreenImage, 0, 0, this);
	}

	public void update(Graphics g) {
		paint(g);
	}
}
