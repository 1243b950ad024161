package blob.licensing;

/** The licence signing key. */
public interface KeySource {
	java.security.PublicKey getPublicKey() throws java.security.cert.CertificateException;
}
