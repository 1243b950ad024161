/*
 * An actor that remembers the slot, channel and entry index last chosen for it; select overwrites
 * all three, and the constructor sets only the channel.
 */
package blob.spectra;

/** Picks a spectrum entry for a slot. */
public final class SpectrumSelector extends blob.scene.Actor {
	public blob.model.Channel channel;
	public int slot, index;

	public SpectrumSelector(blob.ui.UiContext ctx, int[] palette, int[] colors, int[] spectrum, blob.model.Channel channel,
			blob.buttons.ChannelSelector selector) {
		super(ctx);
		this.channel = channel;
	}

	public void select(int slot, blob.model.Channel channel, int index) {
		this.slot = slot;
		this.channel = channel;
		this.index = index;
	}
}
