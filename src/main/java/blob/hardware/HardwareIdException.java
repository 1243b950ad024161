/*
 * Checked exception that carries only a message, for a failed hardware id lookup.
 */
package blob.hardware;

/** No hardware id. */
public final class HardwareIdException extends Exception {
	public HardwareIdException(String message) {
		super(message);
	}
}
