/*
 * Holds the scene and two flags: menuOpen, which toggleMenu flips, and closed, which goBack sets
 * only when no menu is open.
 */
package blob.app;

/** The app's root. */
public final class AppRoot {
	private final blob.scene.Scene scene;
	public boolean menuOpen, closed;

	public AppRoot(blob.scene.Scene scene) {
		this.scene = scene;
	}

	public blob.scene.Scene getScene() {
		return scene;
	}

	public void toggleMenu() {
		menuOpen = !menuOpen;
	}

	/**
	 * A back press closes an open menu first, and a second back press then marks the app closed.
	 */
	public void goBack() {
		if (menuOpen) {
			menuOpen = false;
		} else {
			closed = true;
		}
	}
}
