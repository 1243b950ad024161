/*
 * A catch-all actor that claims every point and, on any touch, closes all popups through the stage
 * input.
 */
package blob.panels;

/** Takes the touches nothing took: closes popups. */
public final class InputCatcher extends blob.scene.Actor {
	private final blob.ui.StageInput input;

	public InputCatcher(blob.ui.StageInput input) {
		this.input = input;
	}

	@Override
	public boolean contains(int px, int py) {
		return true;
	}

	@Override
	public boolean touchDown(int px, int py) {
		input.closeAll(true);
		// Returns true so the touch counts as handled once the popups are closed.
		return true;
	}
}
