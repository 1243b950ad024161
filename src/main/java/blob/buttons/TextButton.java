/*
 * A text button that reports a click only when a press that began while enabled ends inside its
 * bounds. A click flips the bound checked value, if there is one, and then runs the click
 * callback.
 */
package blob.buttons;

import blob.values.Value;

/** A button; a click flips checked. */
public class TextButton extends blob.scene.Actor implements blob.text.TextHolder {
	public String text;
	public Value<Boolean> checked;
	private blob.util.Callbacks.Action<TextButton> onClick;
	private boolean pressed;

	public TextButton(blob.ui.UiContext ctx, String text) {
		super(ctx);
		this.text = text;
	}

	@Override
	public void setText(String text) {
		this.text = text;
	}

	public void setOnClick(blob.util.Callbacks.Action<TextButton> onClick) {
		this.onClick = onClick;
	}

	public void bindChecked(Value<Boolean> checked) {
		this.checked = checked;
	}

	@Override
	public boolean touchDown(int px, int py) {
		// The press is recorded only when the button is enabled, and the result tells the caller
		// whether the touch was taken.
		return pressed = enabled;
	}

	@Override
	public boolean touchUp(int px, int py) {
		boolean click = pressed && contains(px, py);
		// Reset on every release, so each press gives at most one click.
		pressed = false;
		if (click) {
			// The checked value is flipped before onClick runs, so the callback reads the new
			// state.
			if (checked != null) {
				checked.set(!checked.get());
			}
			if (onClick != null) {
				onClick.exec(this);
			}
		}
		return click;
	}
}
