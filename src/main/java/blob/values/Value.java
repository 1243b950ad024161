/*
 * Holds one value and clamps it through the range on every set, the initial one included; a null
 * range skips the clamp.
 */
package blob.values;

/** A bindable value. */
public final class Value<T> {
	public final blob.params.ValueRange range;
	private T value;

	Value(T value, blob.params.ValueRange range) {
		this.range = range;
		set(value);
	}

	public T get() {
		return value;
	}

	@SuppressWarnings("unchecked")
	public void set(T value) {
		this.value = range == null ? value : (T) (Float) range.clamp((Float) value);
	}
}
