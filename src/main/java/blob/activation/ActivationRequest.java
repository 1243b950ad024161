package blob.activation;

import blob.hardware.HardwareIdException;

/** What an issuer needs to bind a licence to this machine. */
public final class ActivationRequest {
	private final blob.hardware.HardwareIdSource source;

	public ActivationRequest(blob.hardware.HardwareIdSource source) {
		this.source = source;
	}

	/** The licence format's hardware line for this machine. */
	public String getText() throws HardwareIdException {
		return "hardware=" + source.getHardwareId();
	}
}
