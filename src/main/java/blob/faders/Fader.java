/*
 * A labelled value control whose level binding goes straight to the base control's bindValue.
 */
package blob.faders;

/** A labelled level control. */
public final class Fader extends blob.values.ValueControl implements blob.text.TextHolder {
	public String text = "";

	public Fader(blob.ui.UiContext ctx) {
		super(ctx);
	}

	@Override
	public void setText(String text) {
		this.text = text;
	}

	public void bindLevel(blob.values.Value<Float> level) {
		bindValue(level);
	}
}
