/*
 * Turns licence text into a License or an AppLicense. It collects key=value lines, requires five
 * keys, parses the expiry as a long, and picks the class from the optional type key.
 */
package blob.parsing;

import blob.license.AppLicense;
import blob.license.License;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Reads the key=value lines of a licence text. */
public final class LicenseParser {
	public static License parse(String text) throws IOException {
		Map<String, String> v = new HashMap<>();
		// Lines without '=' are skipped, and a later duplicate key overwrites an earlier one.
		for (String line : text.split("\r?\n")) {
			// The limit of 2 keeps any further '=' inside the value, so "hardware=a=b" maps to
			// "a=b".
			String[] pair = line.split("=", 2);
			if (pair.length == 2) {
				v.put(pair[0].trim(), pair[1].trim());
			}
		}
		if (!v.keySet().containsAll(List.of("product", "feature", "app", "hardware", "expires"))) {
			throw new IOException("Missing key");
		}
		try {
			long expires = Long.parseLong(v.get("expires"));
			// Only the type value "app" gives an AppLicense; a missing type or any other value
			// gives a plain License.
			return "app".equals(v.get("type"))
				? new AppLicense(v.get("product"), v.get("feature"), v.get("app"), v.get("hardware"), expires)
				: new License(v.get("product"), v.get("feature"), v.get("app"), v.get("hardware"), expires);
		} catch (NumberFormatException e) {
			// A non-numeric or out-of-range expires value is reported as an IOException, and the
			// number format error is dropped.
			throw new IOException("Bad expires");
		}
	}
}
