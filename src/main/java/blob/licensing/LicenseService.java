/*
 * Declares the licence store's operations: hardware id and activation helpers, lists of active and
 * invalid licences, feature and pack checks, lookup and removal by product code, and activation or
 * replacement from licence text.
 */
package blob.licensing;

import blob.license.License;

import java.io.IOException;
import java.security.cert.CertificateException;
import java.util.List;

/** What the app asks of its licence store. */
public interface LicenseService {
	blob.hardware.HardwareIdSource getHardwareIdSource();
	String getProductId();
	blob.activation.ActivationRequest createActivationRequest();
	blob.activation.MachineCode createMachineCode();
	List<License> getActiveLicenses();
	List<License> getInvalidLicenses();
	/**
	 * Takes any Licensable, such as a Feature, so checks go through its licence flag.
	 */
	boolean isFeatureLicensed(blob.catalog.Licensable feature);
	boolean isPackLicensed(String name);
	void load();
	License findLicense(String productCode);
	List<License> removeLicenses(String productCode);
	/**
	 * Activation reports an expired licence, an IO failure and a certificate problem as three
	 * separate checked exceptions.
	 */
	ActivationResult activate(String licenseContents) throws LicenseExpiredException, IOException, CertificateException;
	ActivationResult replaceLicense(String productCode, String licenseData) throws LicenseExpiredException, IOException, CertificateException;
	boolean isForThisApp(String appIdentifier);
}
