package blob.strings;

/**
 * Stands in for the app's string decoder. The project decodes none of its hidden strings, so this
 * hands the text back unchanged and every lookup works on the strings as written.
 */
public final class Decoder {
	public static String decode(String text, int shift) {
		return text;
	}
}
