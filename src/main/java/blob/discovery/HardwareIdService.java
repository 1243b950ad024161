/*
 * Finds the hardware id by walking the network interfaces in index order and hex-encoding the
 * first hardware address that is not empty.
 */
package blob.discovery;

import blob.hardware.HardwareIdException;

import java.net.NetworkInterface;
import java.util.Comparator;

/** The first network hardware address. */
public final class HardwareIdService implements blob.hardware.HardwareIdSource {
	@Override
	public String getHardwareId() throws HardwareIdException {
		try {
			// Sorting by index makes the pick follow interface index order rather than the order
			// in which the interfaces are listed.
			for (NetworkInterface n : NetworkInterface.networkInterfaces()
					.sorted(Comparator.comparingInt(NetworkInterface::getIndex)).toArray(NetworkInterface[]::new)) {
				byte[] address = n.getHardwareAddress();
				if (address != null && address.length > 0) {
					// Lower-case hex with no separators, so a six-byte address gives twelve
					// characters.
					return java.util.HexFormat.of().formatHex(address);
				}
			}
		} catch (java.io.IOException e) {
			// A socket or other IO failure becomes a HardwareIdException that carries the cause's
			// text.
			throw new HardwareIdException(e.toString());
		}
		// Reached when no interface has an address, including when there are no interfaces at all.
		throw new HardwareIdException("No hardware address");
	}
}
