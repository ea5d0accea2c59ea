/** The message dialog's one-column layout. */
public class RegionLayout extends LayoutState {
	public RegionLayout(String alignment) {
		super(alignment);
	}
}
