/*
 * Base scene element holding bounds, a preferred height and an enabled flag, with input hooks that
 * by default decline every event by returning false.
 */
package blob.scene;

/** A scene element and its input hooks. */
public class Actor {
	public int x, y, width, height, prefHeight;
	public boolean enabled = true;

	public Actor() {
	}

	public Actor(blob.ui.UiContext ctx) {
		// Actors built with a context start with the context's row height as prefHeight, while the
		// no-argument constructor leaves it at 0.
		prefHeight = ctx.rowHeight;
	}

	public void setBounds(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void setEnabled(boolean enabled) {
		// Only stores the flag; subclasses such as TextButton read it in their own handlers.
		this.enabled = enabled;
	}

	public boolean contains(int px, int py) {
		// The bounds are half-open: with x 10 and width 20, px 10 is inside and px 30 is not.
		return px >= x && py >= y && px < x + width && py < y + height;
	}

	public void layout() {
	}

	public boolean touchDown(int px, int py) {
		return false;
	}

	public boolean touchDragged(int px, int py) {
		return false;
	}

	public boolean touchUp(int px, int py) {
		return false;
	}

	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	public boolean keyDown(int keyCode) {
		return false;
	}

	public boolean keyUp(int keyCode) {
		return false;
	}

	public boolean keyTyped(char character) {
		return false;
	}
}
