/*
 * An actor with an ordered list of children.
 */
package blob.scene;

import java.util.ArrayList;
import java.util.List;

/** An actor holding others. */
public class Group extends Actor {
	public boolean transform = true;
	public final List<Actor> children = new ArrayList<>();

	public Group() {
	}

	public Group(blob.ui.UiContext ctx) {
		super(ctx);
	}

	public void addActor(Actor actor) {
		children.add(actor);
	}

	public void layoutChildren() {
	}

	/**
	 * Layout first lets the group place its children and then lays out each child in add order, so
	 * nested groups lay out top-down.
	 */
	@Override
	public void layout() {
		layoutChildren();
		for (Actor child : children) {
			child.layout();
		}
	}
}
