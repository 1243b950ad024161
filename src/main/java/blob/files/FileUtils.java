/*
 * Reads and writes whole files as UTF-8 text through java.nio Files.
 */
package blob.files;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Whole-file UTF-8 text reads and writes. */
public final class FileUtils {
	public static String readString(File file) throws IOException {
		// Malformed UTF-8 input throws an IOException instead of being replaced.
		return Files.readString(file.toPath(), StandardCharsets.UTF_8);
	}

	public static void writeString(File file, String text) throws IOException {
		// Creates the file or truncates an existing one; missing parent folders are not created.
		Files.writeString(file.toPath(), text, StandardCharsets.UTF_8);
	}
}
