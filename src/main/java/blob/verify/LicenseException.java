/*
 * The base type for licence refusals; each one carries the parsed licence it refuses.
 */
package blob.verify;

/** A refused licence. */
public abstract class LicenseException extends Exception {
	public final blob.license.License license;

	protected LicenseException(blob.license.License license) {
		this.license = license;
	}
}
