package blob.verify;

/** A refused licence. */
public abstract class LicenseException extends Exception {
	public final blob.license.License license;

	protected LicenseException(String message, blob.license.License license) {
		super(message);
		this.license = license;
	}
}
