/*
 * A level display whose source is set after construction; the channel passed to the constructor is
 * not kept.
 */
package blob.meters;

/** Shows a channel's level. */
public final class Meter extends blob.scene.Actor {
	public blob.levels.LevelSource source;

	public Meter(blob.ui.UiContext ctx, blob.model.Channel channel) {
		super(ctx);
	}

	public void setSource(blob.levels.LevelSource source) {
		this.source = source;
	}
}
