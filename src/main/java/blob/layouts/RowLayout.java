/*
 * Splits the padded width into equal columns separated by the gap, each at full padded height.
 */
package blob.layouts;

/** Left to right, equal widths, full height. */
public final class RowLayout extends Layout {
	public RowLayout(int padding, blob.core.Gaps gaps) {
		super(padding, gaps.size);
	}

	@Override
	public void place(int x, int y, int width, int height) {
		int n = actors.size();
		// Width 330, padding 10, gap 8 and three actors give (330-20-16)/3 = 98, and the columns
		// start at x+10, x+116 and x+222.
		int each = (width - 2 * padding - gap * (n - 1)) / n;
		for (int i = 0; i < n; i++) {
			actors.get(i).setBounds(x + padding + i * (each + gap), y + padding, each, height - 2 * padding);
		}
	}
}
