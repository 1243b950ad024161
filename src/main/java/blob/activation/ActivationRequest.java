/*
 * Builds the activation request text by putting "hardware=" in front of the id from the given
 * hardware id source.
 */
package blob.activation;

import blob.hardware.HardwareIdException;

/** Asks for a licence for this machine. */
public final class ActivationRequest {
	private final blob.hardware.HardwareIdSource source;

	public ActivationRequest(blob.hardware.HardwareIdSource source) {
		this.source = source;
	}

	public String getText() throws HardwareIdException {
		// A HardwareIdException from the source reaches the caller unchanged.
		return "hardware=" + source.getHardwareId();
	}
}
