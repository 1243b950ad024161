/*
 * An actor whose Float value follows the pointer along the control's longer side and steps with
 * the arrow keys; it ignores input while disabled.
 */
package blob.values;

import com.badlogic.gdx.Input.Keys;

/** A control whose value follows the pointer or the arrow keys. */
public class ValueControl extends blob.scene.Actor {
	public Value<Float> value;

	public ValueControl(blob.ui.UiContext ctx) {
		super(ctx);
	}

	public void bindValue(Value<Float> value) {
		this.value = value;
	}

	@Override
	public boolean touchDown(int px, int py) {
		return touchDragged(px, py);
	}

	@Override
	public boolean touchDragged(int px, int py) {
		if (!enabled) {
			return false;
		}
		// The control counts as horizontal when width >= height and is measured from the left
		// edge; otherwise it is measured up from the bottom edge. With x 0 and width 100, px 34
		// gives 0.34.
		float at = width >= height ? (px - x) / (float) width : (y + height - py) / (float) height;
		// Points outside the bounds give fractions outside 0..1, and set passes them through the
		// range's clamp.
		value.set(value.range.min + at * (value.range.max - value.range.min));
		return true;
	}

	@Override
	public boolean touchUp(int px, int py) {
		return enabled;
	}

	@Override
	public boolean keyDown(int keyCode) {
		int step = keyCode == Keys.UP || keyCode == Keys.RIGHT ? 1
			: keyCode == Keys.DOWN || keyCode == Keys.LEFT ? -1 : 0;
		if (!enabled || step == 0) {
			return false;
		}
		// The key adds or subtracts one range.step, and set clamps the sum.
		value.set(value.get() + step * value.range.step);
		return true;
	}
}
