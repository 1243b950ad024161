/*
 * Supplies the licence public key by parsing a certificate stored as Base64 text in a constant.
 * The key is read out of a freshly parsed certificate on every call, so nothing is cached between
 * calls.
 */
package blob.crypto;

import java.io.ByteArrayInputStream;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Base64;

/** The app's public key, from its certificate. */
public final class EmbeddedKey implements blob.licensing.KeySource {
	/**
	 * Base64 text of an X.509 certificate, split over several literals that are joined into one
	 * string at compile time.
	 */
	private static final String CERTIFICATE =
		"MIIBODCB3qADAgECAgkA3e3kqn66CeQwCgYIKoZIzj0EAwIwDzENMAsGA1UEAxMEYmxvYjAgFw0yNjEyMTcxODU3NDJaGA8yMTI2MTEy"
		+ "MzE4NTc0MlowDzENMAsGA1UEAxMEYmxvYjBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABCMZZlpEeR9b+ITmdANq+jMgAoLJZ251Zi7L"
		+ "dDVt+9n9hKcv720Q03nVlx5qN4jmfQgYJt3lb+7cJLYzdbMOE2yjITAfMB0GA1UdDgQWBBQyYZt9WTlrbYfzel5cgRao4kR9cDAKBggq"
		+ "hkjOPQQDAgNJADBGAiEA6YRG9/hxcLv1R4IV1c5sUtzGEN3ADOr7rr3EVhnu/4gCIQCQ3P9XeOgHCrMe/TUabliicL4mtUk1jTX0iN7S+Lk/dQ==";

	@Override
	public PublicKey getPublicKey() throws CertificateException {
		// Decodes and parses on every call; malformed Base64 throws IllegalArgumentException, and
		// unparsable certificate bytes throw CertificateException to the caller.
		return CertificateFactory.getInstance("X.509")
			.generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(CERTIFICATE))).getPublicKey();
	}
}
