/*
 * A lamp actor with a fixed label and a lit flag that setLit changes.
 */
package blob.indicators;

/** A labelled lamp. */
public final class Indicator extends blob.scene.Actor {
	public final String label;
	public boolean lit;

	public Indicator(blob.ui.UiContext ctx, String label) {
		super(ctx);
		this.label = label;
	}

	public void setLit(boolean lit) {
		this.lit = lit;
	}
}
