/*
 * A named channel that holds the slots and spectrum arrays as given, without copying them.
 */
package blob.model;

/** A mixer channel. */
public final class Channel {
	public final String name;
	public final int[] slots, spectrum;

	public Channel(String name, int[] slots, int[] spectrum) {
		this.name = name;
		this.slots = slots;
		this.spectrum = spectrum;
	}
}
