package blob.settings;

/** Scroll mode: 0 normal, 1 inverted, 2 off. */
public final class InputSettings {
	public int scrollMode;
}
