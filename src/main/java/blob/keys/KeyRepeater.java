/*
 * Tracks held keys to tell a first press from a repeat, and reports whether either control key is
 * down.
 */
package blob.keys;

import com.badlogic.gdx.Input.Keys;

import java.util.HashSet;
import java.util.Set;

/** Tells its listener of key presses, repeats and ctrl. */
public final class KeyRepeater {
	public interface Listener {
		boolean keyDown(int keyCode, boolean isRepeat, boolean ctrl);
	}

	private final Listener listener;
	private final Set<Integer> down = new HashSet<>();

	public KeyRepeater(Listener listener) {
		this.listener = listener;
	}

	public void press(int keyCode) {
		// Set.add returns false when the key is already held, so a second press without a release
		// counts as a repeat.
		boolean repeat = !down.add(keyCode);
		// The ctrl test runs after this key was added, so pressing a control key on its own
		// reports ctrl as true.
		listener.keyDown(keyCode, repeat, down.contains(Keys.CONTROL_LEFT) || down.contains(Keys.CONTROL_RIGHT));
	}

	public void release(int keyCode) {
		down.remove(keyCode);
	}
}
