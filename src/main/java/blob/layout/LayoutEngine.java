/*
 * Gives each added actor the whole screen minus an inset on every side. update reads the screen
 * size and apply uses it, so update must run before apply, or the actors get zero sizes.
 */
package blob.layout;

import blob.scene.Actor;

/** Lays actors out on the screen. */
public final class LayoutEngine {
	private final ScreenParams params;
	private final java.util.List<Actor> actors = new java.util.ArrayList<>();
	private int width, height;

	public LayoutEngine(blob.ui.UiContext ctx, ScreenParams params) {
		this.params = params;
	}

	public void add(Actor actor) {
		actors.add(actor);
	}

	public void update() {
		// For an 800 by 600 screen with inset 10, the area is 780 by 580.
		width = blob.platform.Platform.graphics.getWidth() - 2 * params.inset;
		height = blob.platform.Platform.graphics.getHeight() - 2 * params.inset;
	}

	public void apply() {
		for (Actor actor : actors) {
			actor.setBounds(params.inset, params.inset, width, height);
			// Layout runs right after the bounds are set, so children are placed inside the new
			// size.
			actor.layout();
		}
	}
}
