package blob.licensing;

/** Supplies the public key that licence signatures are checked against. */
public interface KeySource {
	java.security.PublicKey getPublicKey() throws java.security.cert.CertificateException;
}
