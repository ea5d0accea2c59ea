import java.awt.Panel;

/** An empty panel that leaves a gap between two parts of a layout. */
class SpacerPanel extends Panel {
}
