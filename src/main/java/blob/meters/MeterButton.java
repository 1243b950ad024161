package blob.meters;

/** A button beside a meter. */
public final class MeterButton extends blob.buttons.TextButton {
	public MeterButton(blob.ui.UiContext ctx, Meter meter) {
		super(ctx, "Meter");
	}
}
