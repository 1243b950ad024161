/*
 * A panel that scrolls its children by shifting their y by the scroll offset; scroll holds the
 * current offset in pixels.
 */
package blob.lists;

import blob.scene.Actor;

/** A list whose children scroll within its height. */
public final class ScrollList extends blob.panels.Panel {
	public int scroll;

	public ScrollList(blob.ui.UiContext ctx) {
		super(ctx);
	}

	/** Ends the adding: back to the top. */
	public void finish() {
		scrollTo(0);
	}

	@Override
	public void layoutChildren() {
		for (Actor child : children) {
			child.y -= scroll;
		}
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		// The lowest child edge is measured with the current scroll added back, so the content
		// height does not depend on the offset.
		int bottom = y;
		for (Actor child : children) {
			bottom = Math.max(bottom, child.y + child.height + scroll);
		}
		// The new offset is kept between 0 and the content height minus the view height; with
		// prefHeight 20, amountY 1.5 scrolls 30 pixels.
		scrollTo(Math.max(0, Math.min(bottom - y - height, scroll + Math.round(amountY * prefHeight))));
		return true;
	}

	private void scrollTo(int offset) {
		for (Actor child : children) {
			// Every child moves by the difference, so scrollTo(0) from offset 30 adds 30 to each
			// child's y.
			child.y += scroll - offset;
		}
		scroll = offset;
	}
}
