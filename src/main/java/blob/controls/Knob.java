/*
 * A rotary value control whose enabled state comes from markup arguments.
 */
package blob.controls;

/** A rotary value control. */
public final class Knob extends blob.values.ValueControl {
	public Knob(blob.ui.UiContext ctx) {
		super(ctx);
	}

	public void applyArgs(blob.markup.Directive.Args args) {
		// Enabled only when the args hold the exact token "enabled"; otherwise it is disabled.
		setEnabled(args.has("enabled"));
	}
}
