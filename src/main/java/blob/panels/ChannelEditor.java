/*
 * An editor panel whose State holds a sample mixer with one channel, a three-colour palette and
 * display settings, all created fresh with each editor.
 */
package blob.panels;

import blob.model.Channel;

/** Edits one channel of a mixer. */
public final class ChannelEditor extends Panel {
	public static final class State {
		public final blob.model.Mixer mixer = new blob.model.Mixer(
			new Channel("Ch 1", new int[] {0, 1}, new int[] {0, 2, 4}));
		/**
		 * Field initializers run in declaration order, so the mixer already exists when this reads
		 * its first channel.
		 */
		public final Channel channel = mixer.channels[0];
		public final int[] palette = {0xff0000, 0x00ff00, 0x0000ff};
		public final blob.settings.DisplaySettings config = new blob.settings.DisplaySettings();
	}

	public final State state = new State();

	public ChannelEditor(blob.ui.UiContext ctx) {
		super(ctx);
	}
}
