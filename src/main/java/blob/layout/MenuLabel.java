/*
 * Wraps a menu entry's text; toString returns that text unchanged.
 */
package blob.layout;

/** A menu entry's text. */
public final class MenuLabel {
	public final String text;

	public MenuLabel(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return text;
	}
}
