/*
 * Passes each input event to the added processors in add order and stops at the first one that
 * returns true. Every event method goes through the same short-circuit helper, so the returned
 * flag says whether any processor handled the event.
 */
package blob.platform;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Hands events on until one is handled. */
public final class InputMultiplexer implements InputProcessor {
	private final List<InputProcessor> processors = new ArrayList<>();

	/**
	 * Add order sets priority: the earliest processor gets the first chance at each event.
	 */
	public void addProcessor(InputProcessor processor) {
		processors.add(processor);
	}

	private boolean any(Predicate<InputProcessor> event) {
		// anyMatch stops at the first true, so later processors never see a handled event, and
		// with no processors it returns false.
		return processors.stream().anyMatch(event);
	}

	@Override
	public boolean keyDown(int k) {
		return any(p -> p.keyDown(k));
	}

	@Override
	public boolean keyUp(int k) {
		return any(p -> p.keyUp(k));
	}

	@Override
	public boolean keyTyped(char c) {
		return any(p -> p.keyTyped(c));
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		return any(p -> p.touchDown(x, y, pointer, button));
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return any(p -> p.touchDragged(x, y, pointer));
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		return any(p -> p.touchUp(x, y, pointer, button));
	}

	@Override
	public boolean mouseMoved(int x, int y) {
		return any(p -> p.mouseMoved(x, y));
	}

	@Override
	public boolean scrolled(float x, float y) {
		return any(p -> p.scrolled(x, y));
	}
}
