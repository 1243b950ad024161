package blob.core;

/** Spacing between laid-out actors. */
public enum Gaps {
	DEFAULT(8);

	public final int size;

	Gaps(int size) {
		this.size = size;
	}
}
