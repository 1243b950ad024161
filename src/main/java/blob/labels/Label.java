/*
 * A text actor whose text is set at construction and replaced through setText.
 */
package blob.labels;

/** A line of text. */
public final class Label extends blob.scene.Actor implements blob.text.TextHolder {
	public String text;

	public Label(blob.ui.UiContext ctx, String text) {
		super(ctx);
		this.text = text;
	}

	@Override
	public void setText(String text) {
		this.text = text;
	}
}
