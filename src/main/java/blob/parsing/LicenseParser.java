package blob.parsing;

import blob.license.AppLicense;
import blob.license.License;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/** Reads the key=value lines of a licence text. */
public final class LicenseParser {
	public static License parse(String text) throws IOException {
		Map<String, String> values = new HashMap<>();
		for (String line : text.split("\r?\n")) {
			int eq = line.indexOf('=');
			if (eq > 0) {
				values.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
			}
		}
		String[] keys = {"product", "feature", "app", "hardware", "expires"};
		for (String key : keys) {
			if (!values.containsKey(key)) {
				throw new IOException("Missing " + key);
			}
		}
		long expires;
		try {
			expires = Long.parseLong(values.get("expires"));
		} catch (NumberFormatException e) {
			throw new IOException("Bad expires");
		}
		return "app".equals(values.get("type"))
			? new AppLicense(values.get("product"), values.get("feature"), values.get("app"), values.get("hardware"), expires)
			: new License(values.get("product"), values.get("feature"), values.get("app"), values.get("hardware"), expires);
	}
}
