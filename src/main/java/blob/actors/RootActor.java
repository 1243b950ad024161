/*
 * A group whose single child, the scene's content, is stretched to the root's own bounds on every
 * layout.
 */
package blob.actors;

/** Holds the scene's content. */
public final class RootActor extends blob.scene.Group {
	public RootActor(blob.scene.Scene scene) {
		addActor(scene.content);
	}

	@Override
	public void layoutChildren() {
		// Relies on the content added in the constructor being the first child.
		children.get(0).setBounds(x, y, width, height);
	}
}
