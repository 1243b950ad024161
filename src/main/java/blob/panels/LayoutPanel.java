package blob.panels;

/** A panel that places its own children. */
public abstract class LayoutPanel extends Panel {
	protected LayoutPanel(blob.ui.UiContext ctx) {
		super(ctx);
	}

	@Override
	public abstract void layoutChildren();
}
