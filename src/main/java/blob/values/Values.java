/*
 * Factories for Value: a float gets the given range for clamping, and a boolean gets none.
 */
package blob.values;

/** Makes bindable values. */
public final class Values {
	public static Value<Float> ofFloat(float value, blob.params.ValueRange range) {
		return new Value<>(value, range);
	}

	public static Value<Boolean> ofBoolean(Boolean value) {
		return new Value<>(value, null);
	}
}
