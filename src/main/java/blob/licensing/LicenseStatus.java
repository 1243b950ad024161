package blob.licensing;

/** A licence load's state or error. */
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
