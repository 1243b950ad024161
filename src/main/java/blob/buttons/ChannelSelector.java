package blob.buttons;

/** A button showing the edited channel. */
public final class ChannelSelector extends TextButton {
	public ChannelSelector(blob.panels.ChannelEditor.State state, blob.model.Mixer mixer, blob.ui.UiContext ctx) {
		super(ctx, state.channel.name);
	}
}
