/*
 * Verifies a licence text in a fixed order: it parses the text, finds the last signature line,
 * compares the licence's hardware id with this machine's, and then checks an ECDSA SHA-256
 * signature over all text before that line. Each kind of failure throws its own exception, and
 * only a licence that passes every check is returned.
 */
package blob.verify;

import blob.hardware.HardwareIdException;
import blob.license.License;

import java.nio.charset.StandardCharsets;
import java.security.PublicKey;
import java.security.Signature;
import java.util.Base64;

/** Checks a licence's signature and machine. */
public final class LicenseVerifier {
	private final PublicKey key;
	private final blob.hardware.HardwareIdSource hardwareId;

	public LicenseVerifier(PublicKey key, blob.hardware.HardwareIdSource hardwareId) {
		this.key = key;
		this.hardwareId = hardwareId;
	}

	public License verify(String text)
			throws InvalidLicenseException, HardwareIdException, LicenseRejectedException, LicenseMismatchException {
		License license;
		try {
			license = blob.parsing.LicenseParser.parse(text);
		} catch (java.io.IOException e) {
			throw new InvalidLicenseException(e.getMessage());
		}
		// The leading newline lets a signature on the very first line match. In text, at is then
		// where "signature=" starts, so the signed part ends with the newline before it.
		int at = ("\n" + text).lastIndexOf("\nsignature=");
		if (at < 0) {
			throw new InvalidLicenseException("No signature");
		}
		// The machine is checked before the signature, so a licence for another machine reports a
		// mismatch even when its signature is bad.
		if (!license.hardwareId.equals(hardwareId.getHardwareId())) {
			throw new LicenseMismatchException(license);
		}
		try {
			Signature signature = Signature.getInstance("SHA256withECDSA");
			signature.initVerify(key);
			signature.update(text.substring(0, at).getBytes(StandardCharsets.UTF_8));
			// at + 10 skips the ten characters of "signature=". Text that is not Base64 throws
			// IllegalArgumentException and ends as rejected.
			if (signature.verify(Base64.getDecoder().decode(text.substring(at + 10).trim()))) {
				return license;
			}
		} catch (java.security.GeneralSecurityException | IllegalArgumentException e) {
			// undecodable: rejected
		}
		throw new LicenseRejectedException(license);
	}
}
