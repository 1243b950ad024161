package blob.core;

/** Hears dispatched events. */
public interface EventListener<T> {
	void onEvent(int state, T attachment);
}
