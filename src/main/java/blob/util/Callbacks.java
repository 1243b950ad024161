/*
 * Generic callback interfaces; Action takes one value and returns nothing.
 */
package blob.util;

/** Callback types. */
public final class Callbacks {
	public interface Action<T> {
		void exec(T value);
	}
}
