package blob.keys;

/** Keyboard shortcuts. */
public final class Shortcuts {
	/** A shortcut acting as its key. */
	public static final class Shortcut {
		public final int keyCode;

		public Shortcut(int keyCode) {
			this.keyCode = keyCode;
		}
	}
}
