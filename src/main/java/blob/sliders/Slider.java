package blob.sliders;

/** A linear value control. */
public final class Slider extends blob.values.ValueControl {
	public Slider(blob.ui.UiContext ctx) {
		super(ctx);
	}
}
