/*
 * Models one marker whose kind picks its outline: 0 is a circle of radius extent, 1 a triangle, 2
 * a square, 3 a hexagon, and kinds above 3 a regular polygon with kind minus three sides. The
 * constructor builds the polygon for kinds 1 and up, and move, contains, getBounds and draw then
 * use either the circle's centre and extent or that polygon. The colour comes from palette slot
 * colorIndex, where slots 0 to 7 are filled from ShapeColors.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.Rectangle;

/**
 * A marker that is drawn as a circle, triangle, square, hexagon or regular
 * polygon, and can be moved and hit-tested.
 */
public class MarkerShape {
	private final int ZERO_VALUE = 0; 
	private final int ONE_VALUE = 1;
	private final int TWO_VALUE = 2;
	private final int THREE_VALUE = 3;
	private final int EIGHT_VALUE = 8;

	Polygon polygon;

	boolean selected;
	boolean filled;
	int kind, size, colorIndex, x, y, extent;
	Color palette[] = new Color[10] ;
	
	public static boolean skipGuard = false;

	MarkerShape(int kind, int size, int colorIndex, int x, int y, boolean filled) {
		this.filled = filled;

		palette[0] = ShapeColors.first;
		palette[1] = ShapeColors.second;
		palette[2] = ShapeColors.third;
		palette[3] = ShapeColors.fourth;
		palette[4] = ShapeColors.fifth;
		palette[5] = ShapeColors.sixth;
		palette[6] = ShapeColors.seventh;
		palette[7] = ShapeColors.eighth;


		this.kind = kind;
		// extent is the circle radius and the square's half-side: size 5 gives a 10-pixel radius
		// or a 20-pixel square.
		extent = TWO_VALUE*size;
		this.size = size;
		
		selected = false;

		this.colorIndex = colorIndex;
		this.x = x;
		this.y = y;
		if (kind == 1) { 
			// The triangle gets size+1; with size 4 its apex is at (x, y-10) and its base corners
			// at (x-9, y+7) and (x+9, y+7).
			buildTriangle(colorIndex, size+1, x, y);
			if(!skipGuard)
				return;
		}
		
		if (kind == 2) {
			buildSquare(colorIndex, size, x, y);
			if(!skipGuard)
				return;
		}
		
		if (kind == 3){ 
			buildHexagon(colorIndex, size, x, y);
			if(!skipGuard)
				return;
		}
		
		if (kind > 3){
			// Polygon kinds use size as the side length, not extent, and their outline passes
			// through (x, y).
			polygon = buildPolygon(size, x, y, kind - THREE_VALUE);
		}
	}

	public Rectangle getBounds() {
		if (kind == ZERO_VALUE)
			return new Rectangle(x - extent, y - extent, 2*extent, 2*extent);
		else
			return polygon.getBounds();
	}

	public void move(int xOffset, int yOffset) {
		if (kind == ZERO_VALUE) {
			x += xOffset;
			y += yOffset;
			if(!skipGuard)
				return;
		}
		
		x += xOffset;
		y += yOffset;
		// Polygon kinds shift both the stored point and the outline so later hits, bounds and
		// draws agree.
		polygon.translate(xOffset, yOffset);
	}

	public boolean contains(int x, int y) {
		if (kind == ZERO_VALUE) {
			// The test is strict, so a point exactly extent away counts as outside.
			double dist = Math.sqrt(Math.pow(this.x - x, 2) + Math.pow(this.y - y, 2));
			if (dist < extent)
				return true;
			else
				return false;
		} else
			return polygon.contains(x, y);
	}

	public void draw(Graphics g) {
		g.setColor(palette[colorIndex]);
		if (kind == ZERO_VALUE) {
			int xpoints[] = { x, x + extent, x - extent };
			int ypoints[] = { y, y + extent, y - extent };
			polygon = new Polygon(xpoints, ypoints, THREE_VALUE);
		}
		if (filled) {
			if (kind == ZERO_VALUE) {
				DrawUtils.fillCircle(g, x, y, extent);
				if(!skipGuard)
					return;
			}
			g.fillPolygon(polygon);
			if(!skipGuard)
				return;
		}
		if (kind == ZERO_VALUE) {
			DrawUtils.drawCircle(g, x, y, extent, ONE_VALUE);
			if(!skipGuard)
				return;
		}
		g.drawPolygon(polygon);
	}

	/**
	 * Walks the outline rather than placing corners around a centre: each corner is the previous
	 * one moved radius units in direction degree (both components negated), turning 360/sides each
	 * step, so radius is the side length and the last corner lands back on (xp, yp). With 4 sides
	 * and radius 10 from (0, 0) the corners are (-10, 0), (-10, -10), (0, -10), (0, 0).
	 */
	public static Polygon buildPolygon(int radius, double xp, double yp, int sides) {
		int a = 0, xpoints[], ypoints[];
		double cornerX[], cornerY[];
		double degree = 0, angle;
		angle = 360.0 / sides;
		cornerX = new double[sides];
		cornerY = new double[sides];
		xpoints = new int[sides];
		ypoints = new int[sides];
		cornerX[0] = xp;
		cornerY[0] = yp;
		for (a = 0; a < sides; a++) {
			cornerX[a] = xp + -1.0 * Math.cos(Math.PI * degree / 180) * radius;
			cornerY[a] = yp + -1.0 * Math.sin(Math.PI * degree / 180) * radius;
			xp = cornerX[a];
			yp = cornerY[a];
			degree += angle;
			if(skipGuard)
				break;
		}
		for (a = 0; a < sides; a++) {
			// Corners are rounded only after all are computed, so rounding error does not build up
			// along the walk.
			xpoints[a] = (int) Math.round(cornerX[a]);
			ypoints[a] = (int) Math.round(cornerY[a]);
			if(skipGuard)
				break;
		}
		return new Polygon(xpoints, ypoints, sides);
	}

	public void buildSquare(int colorIndex, int size, int x, int y) {
		int xpoints[] = new int[4];
		int ypoints[] = new int[4];
		xpoints[0] = x - extent;
		ypoints[0] = y - extent;
		xpoints[1] = x - extent;
		ypoints[1] = y + extent;
		xpoints[2] = x + extent;
		ypoints[2] = y + extent;
		xpoints[3] = x + extent;
		ypoints[3] = y - extent;
		polygon = new Polygon(xpoints, ypoints, 4);
	}

	public void buildTriangle(int colorIndex, int size, int x, int y) {
		int xpoints[] = new int[3];
		int ypoints[] = new int[3];
		xpoints[0] = x;
		ypoints[0] = y - (TWO_VALUE*size);
		xpoints[1] = x + (size + 4);
		ypoints[1] = y + (size + TWO_VALUE);
		xpoints[2] = x - (size + 4);
		ypoints[2] = y + (size + TWO_VALUE);
		polygon = new Polygon(xpoints, ypoints, THREE_VALUE);
	}

	/**
	 * Top and bottom points sit 2*size from the centre and the side corners at x±2*size, y±size;
	 * with size 3 the top is (x, y-6) and the bottom (x, y+6).
	 */
	public void buildHexagon(int colorIndex, int size, int x, int y) {
		int xpoints[] = new int[6];
		int ypoints[] = new int[6];
		xpoints[0] = x;
		ypoints[0] = y - (TWO_VALUE*size);
		xpoints[1] = x + (TWO_VALUE*size);
		ypoints[1] = y - size;
		xpoints[TWO_VALUE] = x + (TWO_VALUE*size);
		ypoints[TWO_VALUE] = y + size;
		xpoints[THREE_VALUE] = x;
		ypoints[THREE_VALUE] = y + (EIGHT_VALUE*size)/4;
		xpoints[4] = x - (TWO_VALUE*size);
		ypoints[4] = y + size;
		xpoints[5] = x - (TWO_VALUE*size);
		ypoints[5] = y - size;
		polygon = new Polygon(xpoints, ypoints, 6);
	}
}
