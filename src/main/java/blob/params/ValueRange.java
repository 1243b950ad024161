/*
 * Snaps a value to the nearest step counted from min and keeps it within min and max.
 */
package blob.params;

/** A value's bounds and step. */
public final class ValueRange {
	public final float min, max, step;

	public ValueRange(float min, float max, float step, String name) {
		this.min = min;
		this.max = max;
		this.step = step;
	}

	public float clamp(float value) {
		// With min 0, max 1 and step 0.25, 0.6 gives round(2.4) = 2 and so 0.5, while 1.2 is
		// capped at 1.
		return Math.max(min, Math.min(max, min + Math.round((value - min) / step) * step));
	}
}
