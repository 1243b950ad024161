/*
 * Base for layouts that collect actors through add and position them with place inside a given
 * area, using a shared padding and gap.
 */
package blob.layouts;

import blob.scene.Actor;

import java.util.ArrayList;
import java.util.List;

/** Places actors in an area. */
public abstract class Layout {
	protected final List<Actor> actors = new ArrayList<>();
	protected final int padding, gap;

	protected Layout(int padding, int gap) {
		this.padding = padding;
		this.gap = gap;
	}

	public void add(Actor actor) {
		actors.add(actor);
	}

	public Layout build() {
		// Returns the same instance, so the actors already added stay in place for the following
		// place call.
		return this;
	}

	public abstract void place(int x, int y, int width, int height);
}
