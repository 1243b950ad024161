/*
 * Input callbacks for keys, touches, mouse moves and scrolls, each returning whether it handled
 * the event.
 */
package blob.platform;

/** Takes input events; true when handled. */
public interface InputProcessor {
	/**
	 * A true result lets InputMultiplexer stop passing the event on to later processors.
	 */
	boolean keyDown(int keyCode);

	boolean keyUp(int keyCode);

	boolean keyTyped(char character);

	boolean touchDown(int screenX, int screenY, int pointer, int button);

	boolean touchDragged(int screenX, int screenY, int pointer);

	boolean touchUp(int screenX, int screenY, int pointer, int button);

	boolean mouseMoved(int screenX, int screenY);

	boolean scrolled(float amountX, float amountY);
}
