package blob.licensing;

/** Thrown when an activated licence has expired. */
public final class LicenseExpiredException extends Exception {
	public final blob.license.License license;

	public LicenseExpiredException(blob.license.License license) {
		this.license = license;
	}
}
