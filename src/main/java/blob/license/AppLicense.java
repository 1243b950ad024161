package blob.license;

/** A licence bound to one app. */
public final class AppLicense extends License {
	public AppLicense(String productCode, String feature, String appType, String hardwareId, long expiresAt) {
		super(productCode, feature, appType, hardwareId, expiresAt);
	}
}
