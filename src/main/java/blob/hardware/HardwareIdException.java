package blob.hardware;

/** Thrown when this machine's hardware id cannot be read. */
public final class HardwareIdException extends Exception {
	public HardwareIdException(String message) {
		super(message);
	}
}
