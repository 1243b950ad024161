package blob.licensing;

/** The outcome of a licence load: a state, or the error that stopped it. */
public final class LicenseStatus {
	public final int state;
	public final Exception error;

	public LicenseStatus(int state) {
		this.state = state;
		this.error = null;
	}

	public LicenseStatus(Exception error) {
		this.state = -1;
		this.error = error;
	}
}
