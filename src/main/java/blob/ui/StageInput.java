/*
 * Routes touch, key and scroll input to actors in the stage's root group, and keeps open popups in
 * the order they were opened. A touch down offers the touch to the actors under the point, and the
 * first actor that accepts it becomes the focus for later drags, releases and key events. A scroll
 * goes to the actors under the position last reported by mouseMoved. Each popup is kept both in
 * the popup list and among the root's children, and dismissing one also removes every popup after
 * it.
 */
package blob.ui;

import blob.popups.Popup;
import blob.scene.Actor;
import blob.scene.Group;

import java.util.ArrayList;
import java.util.List;

/** The stage's input and popup handling. */
public final class StageInput {
	private final blob.layout.LayoutEngine layoutEngine;
	private final Group root;
	private final List<Popup> popups = new ArrayList<>();
	private Actor focus;
	private int pointerX, pointerY;
	private float dragX, dragY, dragWidth, dragHeight;

	public StageInput(UiContext ctx, blob.layout.LayoutEngine layoutEngine, GdxStage stage) {
		this.layoutEngine = layoutEngine;
		this.root = stage.getRoot();
	}

	public void add(Actor actor) {
		root.addActor(actor);
		layoutEngine.add(actor);
		layoutEngine.apply();
	}

	/** The actors under the point, topmost and deepest first. */
	private List<Actor> under(Group group, int x, int y, List<Actor> found) {
		// Children are walked from last to first, so children added later come first, and a
		// group's hit descendants are listed before the group itself.
		for (int i = group.children.size() - 1; i >= 0; i--) {
			Actor actor = group.children.get(i);
			// Only groups that contain the point are searched, so a child lying outside its
			// group's bounds is never found.
			if (actor.contains(x, y)) {
				if (actor instanceof Group) {
					under((Group) actor, x, y, found);
				}
				found.add(actor);
			}
		}
		return found;
	}

	public boolean touchDown(int x, int y, int pointer, int button) {
		// Focus is cleared on every touch down, so drags and keys go nowhere until some actor
		// accepts this touch.
		focus = null;
		// The drag area's left and top edges are inclusive and its right and bottom edges
		// exclusive; with the default zero size, no point falls inside it.
		if (x >= dragX && y >= dragY && x < dragX + dragWidth && y < dragY + dragHeight) {
			return false;
		}
		// Only the first actor whose touchDown returns true takes focus, and the actors after it
		// never see the touch.
		for (Actor actor : under(root, x, y, new ArrayList<>())) {
			if (actor.touchDown(x, y)) {
				focus = actor;
				return true;
			}
		}
		return false;
	}

	public boolean touchDragged(int x, int y, int pointer) {
		return focus != null && focus.touchDragged(x, y);
	}

	public boolean touchUp(int x, int y, int pointer, int button) {
		return focus != null && focus.touchUp(x, y);
	}

	public boolean keyDown(int keyCode) {
		return focus != null && focus.keyDown(keyCode);
	}

	public boolean keyUp(int keyCode) {
		return focus != null && focus.keyUp(keyCode);
	}

	public boolean keyTyped(char character) {
		return focus != null && focus.keyTyped(character);
	}

	/**
	 * Only records the pointer position for scrolled and never consumes the event.
	 */
	public boolean mouseMoved(int x, int y) {
		pointerX = x;
		pointerY = y;
		return false;
	}

	public boolean scrolled(float amountX, float amountY) {
		// anyMatch stops at the first actor that handles the scroll, so an enclosing group sees it
		// only when its children decline.
		return under(root, pointerX, pointerY, new ArrayList<>()).stream().anyMatch(a -> a.scrolled(amountX, amountY));
	}

	/**
	 * Shortcuts use the same key routing, so they reach only the focused actor.
	 */
	public void shortcutDown(blob.keys.Shortcuts.Shortcut shortcut) {
		keyDown(shortcut.keyCode);
	}

	public void shortcutUp(blob.keys.Shortcuts.Shortcut shortcut) {
		keyUp(shortcut.keyCode);
	}

	public void setDragArea(float x, float y, float width, float height) {
		dragX = x;
		dragY = y;
		dragWidth = width;
		dragHeight = height;
	}

	public void select(Popup popup, boolean open) {
		if (open) {
			popups.add(popup);
			root.addActor(popup);
		} else {
			remove(popup);
		}
	}

	public void remove(Popup popup) {
		popups.remove(popup);
		root.children.remove(popup);
	}

	/** Closes the popup and every popup opened after it. */
	public void dismiss(Popup popup) {
		// indexOf gives -1 for a popup that is not open, and then nothing happens; with a, b and c
		// open, dismissing b removes b and then c.
		int at = popups.indexOf(popup);
		while (at >= 0 && popups.size() > at) {
			remove(popups.get(at));
		}
	}

	/**
	 * Dismissing the first popup closes them all, because every popup after it goes too.
	 */
	public void closeAll(boolean immediately) {
		if (!popups.isEmpty()) {
			dismiss(popups.get(0));
		}
	}
}
