/*
 * Holds a licence's product, feature, app, hardware id and expiry as public final fields set once
 * in the constructor; no value is checked.
 */
package blob.license;

/** A licence's terms; expiresAt 0 is never. */
public class License {
	public final String productCode, feature, appType, hardwareId;
	public final long expiresAt;

	public License(String productCode, String feature, String appType, String hardwareId, long expiresAt) {
		this.productCode = productCode;
		this.feature = feature;
		this.appType = appType;
		this.hardwareId = hardwareId;
		this.expiresAt = expiresAt;
	}
}
