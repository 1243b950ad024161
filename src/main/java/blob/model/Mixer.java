/*
 * Holds the given channels in order; the array is not copied.
 */
package blob.model;

/** A mixer's channels. */
public final class Mixer {
	public final Channel[] channels;

	public Mixer(Channel... channels) {
		this.channels = channels;
	}
}
