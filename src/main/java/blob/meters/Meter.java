package blob.meters;

/** Shows a channel's level. */
public final class Meter extends blob.scene.Actor {
	public final blob.model.Channel channel;
	public blob.levels.LevelSource source;

	public Meter(blob.ui.UiContext ctx, blob.model.Channel channel) {
		super(ctx);
		this.channel = channel;
	}

	public void setSource(blob.levels.LevelSource source) {
		this.source = source;
	}
}
