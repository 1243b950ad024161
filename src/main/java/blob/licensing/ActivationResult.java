/*
 * Bundles an activation's licence, whether it came out valid, and its file, all fixed at
 * construction.
 */
package blob.licensing;

/** An activated licence. */
public final class ActivationResult {
	public final blob.license.License license;
	public final boolean valid;
	public final java.io.File file;

	public ActivationResult(blob.license.License license, boolean valid, java.io.File file) {
		this.license = license;
		this.valid = valid;
		this.file = file;
	}
}
