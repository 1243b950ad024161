/*
 * Turns the source's hardware id into an upper-case code made of four-character groups joined by
 * dashes, so it is easier to type.
 */
package blob.activation;

import blob.hardware.HardwareIdException;

/** This machine's hardware id, written for typing. */
public final class MachineCode {
	private final blob.hardware.HardwareIdSource source;

	public MachineCode(blob.hardware.HardwareIdSource source) {
		this.source = source;
	}

	public String getCode() throws HardwareIdException {
		// The lookbehind on \G splits after every fourth character, so "a1b2c3d4e5" becomes
		// "A1B2-C3D4-E5", and a short last group is kept.
		return String.join("-", source.getHardwareId().toUpperCase().split("(?<=\\G.{4})"));
	}
}
