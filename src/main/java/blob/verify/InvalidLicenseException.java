package blob.verify;

/** The text is no licence: unparsable or unsigned. */
public final class InvalidLicenseException extends Exception {
	public InvalidLicenseException(String message) {
		super(message);
	}
}
