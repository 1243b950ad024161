/*
 * String helpers; join hands the separator and items straight to String.join.
 */
package blob.util;

/** String helpers. */
public final class Strings {
	public static String join(String separator, java.util.List<String> items) {
		return String.join(separator, items);
	}
}
