package blob.verify;

/** A refusal of a licence that parsed, carrying the licence. */
public abstract class LicenseException extends Exception {
	public final blob.license.License license;

	protected LicenseException(String message, blob.license.License license) {
		super(message);
		this.license = license;
	}
}
