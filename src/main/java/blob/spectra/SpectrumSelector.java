package blob.spectra;

/** Picks an entry of a channel's spectrum for one of its slots. */
public final class SpectrumSelector extends blob.scene.Actor {
	public blob.model.Channel channel;
	public int slot, index;

	public SpectrumSelector(blob.ui.UiContext ctx, int[] palette, int[] colors, int[] spectrum, blob.model.Channel channel,
			blob.buttons.ChannelSelector selector) {
		super(ctx);
		this.channel = channel;
	}

	/** Selects the entry at index for the slot; -1 selects none. */
	public void select(int slot, blob.model.Channel channel, int index) {
		this.slot = slot;
		this.channel = channel;
		this.index = index;
	}
}
