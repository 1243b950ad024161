package blob.verify;

/** The licence's signature does not verify. */
public final class LicenseRejectedException extends LicenseException {
	public LicenseRejectedException(blob.license.License license) {
		super(license);
	}
}
