/*
 * Gives licence services a publish step that sends a status through the dispatcher, with the
 * status's state as the event state and the status itself as the attachment.
 */
package blob.licensing;

/** Publishes licence status. */
public abstract class LicenseServiceBase {
	private final blob.dispatch.Dispatcher dispatcher;

	protected LicenseServiceBase(blob.dispatch.Dispatcher dispatcher) {
		this.dispatcher = dispatcher;
	}

	protected final void publish(LicenseStatus status) {
		dispatcher.dispatch(status.state, status);
	}
}
