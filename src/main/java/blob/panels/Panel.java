/*
 * A group that adds actors through add and iterates over its live children list in the order they
 * were added.
 */
package blob.panels;

import blob.scene.Actor;

/** A group of widgets. */
public class Panel extends blob.scene.Group implements Iterable<Actor> {
	public Panel(blob.ui.UiContext ctx) {
		super(ctx);
	}

	public void add(Actor actor) {
		addActor(actor);
	}

	@Override
	public java.util.Iterator<Actor> iterator() {
		return children.iterator();
	}
}
