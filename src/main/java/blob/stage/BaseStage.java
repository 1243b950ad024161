/*
 * Holds a stage's root group and, on show, sizes it to the viewport's world size; subclasses
 * handle input as an InputProcessor.
 */
package blob.stage;

/** A stage and its root group. */
public abstract class BaseStage implements blob.platform.InputProcessor {
	protected final blob.scene.Group rootGroup = new blob.scene.Group();
	private final blob.viewport.ScaledViewport viewport;

	protected BaseStage(blob.viewport.ScaledViewport viewport, blob.display.Tinting tinting) {
		this.viewport = viewport;
	}

	public final blob.scene.Group getRoot() {
		return rootGroup;
	}

	public void show() {
		// The int casts drop fractions, so a world 479.9 wide gives a root 479 wide.
		rootGroup.setBounds(0, 0, (int) viewport.worldWidth, (int) viewport.worldHeight);
	}
}
