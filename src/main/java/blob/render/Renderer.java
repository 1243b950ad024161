package blob.render;

/** Draws the app onto a T. */
public interface Renderer<T> {
	void render(blob.app.AppRoot root);
}
