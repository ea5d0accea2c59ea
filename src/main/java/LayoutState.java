/**
 * A layout of one column: components stand one under another in the
 * order they are added, aligned by the given alignment string.
 */
public class LayoutState extends AlignedGridLayout {
	static int state;

	public LayoutState(String alignment) {
		super(0, 1, 2, 2, false, alignment);
	}
}
