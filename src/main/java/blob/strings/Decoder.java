package blob.strings;

/** Stand-in for the string decoder: hands the text back unchanged. */
public final class Decoder {
	public static String decode(String text, int shift) {
		return text;
	}
}
