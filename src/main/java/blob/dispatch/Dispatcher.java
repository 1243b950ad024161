/*
 * Keeps listeners in the order they were added and, on dispatch, calls each of them with the same
 * state and attachment.
 */
package blob.dispatch;

import blob.core.EventListener;

import java.util.ArrayList;
import java.util.List;

/** Hands each event to every listener. */
public final class Dispatcher {
	private final List<EventListener<Object>> listeners = new ArrayList<>();

	public void addListener(EventListener<Object> listener) {
		listeners.add(listener);
	}

	public void dispatch(int state, Object attachment) {
		// Listeners run synchronously in add order; a listener added twice is called twice, and an
		// exception thrown by one skips the rest.
		for (EventListener<Object> listener : listeners) {
			listener.onEvent(state, attachment);
		}
	}
}
