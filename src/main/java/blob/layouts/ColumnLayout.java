/*
 * Stacks actors downward from the padded top, each at the full padded width and at its own
 * prefHeight.
 */
package blob.layouts;

import blob.scene.Actor;

/** Top to bottom, at preferred heights. */
public final class ColumnLayout extends Layout {
	public ColumnLayout(int padding, int gap) {
		super(padding, gap);
	}

	@Override
	public void place(int x, int y, int width, int height) {
		int top = y + padding;
		for (Actor actor : actors) {
			actor.setBounds(x + padding, top, width - 2 * padding, actor.prefHeight);
			// The height is never checked; with padding 10, gap 10 and heights of 30, the tops are
			// y+10, y+50 and y+90.
			top += actor.prefHeight + gap;
		}
	}
}
