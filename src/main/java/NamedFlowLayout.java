/**
 * A layout of one row: components stand side by side in the order they
 * are added, aligned by the given alignment string.
 */
public class NamedFlowLayout extends AlignedGridLayout {
	public NamedFlowLayout(String alignment) {
		super(1, 0, 2, 2, false, alignment);
	}
}
