/*
 * Fixes eight standard AWT colours as static final constants, named by position from first through
 * eighth.
 */
import java.awt.Color;

/** The palette of the marker shapes. */
class ShapeColors {
	static final Color first = Color.red;
	static final Color second = Color.blue;
	static final Color third = Color.green;
	static final Color fourth = Color.orange;
	static final Color fifth = Color.magenta;
	static final Color sixth = Color.cyan;
	static final Color seventh = Color.pink;
	static final Color eighth = Color.yellow;
}
