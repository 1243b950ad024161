package blob.settings;

/** How the app is shown. */
public final class DisplaySettings {
	public final int[] colors = {0xffffff, 0x808080};
	public final InputSettings input = new InputSettings();
}
