package blob.hardware;

/** Supplies the id that licences are bound to. */
public interface HardwareIdSource {
	String getHardwareId() throws HardwareIdException;
}
