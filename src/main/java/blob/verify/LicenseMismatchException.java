package blob.verify;

/** The licence is for another machine. */
public final class LicenseMismatchException extends LicenseException {
	public LicenseMismatchException(blob.license.License license) {
		super(license);
	}
}
