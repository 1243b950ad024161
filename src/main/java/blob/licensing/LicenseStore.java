/*
 * Keeps one product's licenses in memory as an active list and an invalid list, and mirrors them
 * to .lic files in a licenses folder under the data path. load reads every .lic file and checks it
 * with a LicenseVerifier built from the key source's public key and the hardware id. Verified
 * licenses become active, rejected or mismatched ones become invalid, and unreadable ones are
 * dropped. activate, replaceLicense and removeLicenses change both the lists and the files.
 * Feature and pack checks match the active list against packs found through PackRegistry, and load
 * reports its outcome by publishing a LicenseStatus instead of throwing.
 */
package blob.licensing;

import blob.catalog.Licensable;
import blob.files.ExtensionFilter;
import blob.files.FileUtils;
import blob.hardware.HardwareIdException;
import blob.hardware.HardwareIdSource;
import blob.license.AppLicense;
import blob.license.License;
import blob.packs.PackEntry;
import blob.strings.Decoder;
import blob.verify.InvalidLicenseException;
import blob.verify.LicenseMismatchException;
import blob.verify.LicenseRejectedException;
import blob.verify.LicenseVerifier;

import java.io.File;
import java.io.IOException;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LicenseStore extends LicenseServiceBase implements LicenseService {
	
	/**
	 * Verified licenses that the feature and pack checks consult. getActiveLicenses returns this
	 * same list object, and load clears and refills it, so callers see later changes.
	 */
	public final List<License> activeLicenses = new ArrayList<>();
	/**
	 * Licenses that parsed but were rejected or mismatched by the verifier; they are kept so
	 * findLicense and activate can still see them.
	 */
	private final List<License> invalidLicenses = new ArrayList<>();

	private final File licenseDir;
	private final String productId;
	private final KeySource keySource;
	public final HardwareIdSource hardwareId;
	public LicenseStore(String dataPath, blob.crypto.EmbeddedKey pk,
	blob.discovery.HardwareIdService discoveryService, String productID, blob.dispatch.Dispatcher dispatcher) {
		super(dispatcher);
		// Every license file lives in the licenses subfolder of the data path; listLicenseFiles
		// and activate create it when it is absent.
		this.licenseDir = new File(dataPath, "licenses");
		this.keySource = pk;
		this.hardwareId = discoveryService;
		this.productId = productID;
	}

	@Override
	public final HardwareIdSource getHardwareIdSource() {
		return hardwareId;
	}

	@Override
	public final String getProductId() {
		return productId;
	}

	@Override
	public final blob.activation.ActivationRequest createActivationRequest() {
		return new blob.activation.ActivationRequest(hardwareId);
	}

	@Override
	public final blob.activation.MachineCode createMachineCode() {
		return new blob.activation.MachineCode(hardwareId);
	}

	@Override
	public final List<License> getActiveLicenses() {
		return activeLicenses;
	}

	@Override
	public final List<License> getInvalidLicenses() {
		return invalidLicenses;
	}

	@Override
	public final boolean isFeatureLicensed(Licensable feature) {
		// Finds the packs whose flag matches the feature's license flag; when no pack matches,
		// hasLicenseFor treats the feature as licensed.
		return hasLicenseFor(PackRegistry.findPacksByFlag(feature.licenseFlag()));
	}

	@Override
	public final boolean isPackLicensed(String name) {
		return hasLicenseFor(PackRegistry.findPacksByName(name));
	}

	/**
	 * Returns true when the pack list is empty. Otherwise it returns true only if some active
	 * license has a feature matched by one of the packs and is not expired.
	 */
	private boolean hasLicenseFor(List<PackEntry> packItems) {
		if (packItems.isEmpty()) {
			return true;
		}

		for (License item : activeLicenses) {
			for (PackEntry pack : packItems) {
				if (pack.matchesFeature(item.feature) &&
					isNotExpired(item)) {
					return true;
				}
			}
		}

		return false;

	}

	@Override
	public final void load() {
		try {
			loadLicenses();
			// Status 1 is published only after loadLicenses returns; any of the three checked
			// failures is published as a status carrying the exception.
			publish(new LicenseStatus(1));
		} catch (CertificateException | IOException | HardwareIdException e) {
			publish(new LicenseStatus(e));
		}
	}

	/**
	 * Invalid licenses are searched first, so a product code present in both lists yields the
	 * invalid entry; the method returns null when neither list has it.
	 */
	@Override
	public final License findLicense(String productCode) {

		//Search in invalids first and return them if we found
		for (License item : invalidLicenses) {
			if (item.productCode.equals(productCode)) {
				return item;
			}
		}
		//Now active
		for (License item : activeLicenses) {
			if (item.productCode.equals(productCode)) {
				return item;
			}
		}
		//This product was not found, so return null
		return null;
	}

	private void loadLicenses()
			throws HardwareIdException, CertificateException, IOException {
		PublicKey keyToUse = keySource.getPublicKey();
		LicenseVerifier verifier =
				new LicenseVerifier(
						keyToUse, hardwareId);

		File[] licenseFiles = listLicenseFiles();
		// Null means the folder could not be created or listed; throwing here happens before the
		// lists are cleared, so the previous contents stay.
		if (licenseFiles == null) {
			throw new CertificateException("Could not access licenses directory");
		}
		//Empty list
		activeLicenses.clear();
		invalidLicenses.clear();
		// Each file has its own try, so one bad file does not stop the rest from loading.
		for (File licenseFile: licenseFiles) {
			try {
				String licContents =
						FileUtils.readString(licenseFile);
				License result = verifier.verify(licContents);
				//App-bound licenses are only kept when they are for this app
				if (!(result instanceof AppLicense) ||
						isForThisApp(result.appType)) {
					activeLicenses.add(result);
				}
			} catch (InvalidLicenseException | HardwareIdException | IOException e) {
				e.printStackTrace();
			} catch (LicenseRejectedException | LicenseMismatchException e) {
				invalidLicenses.add(e.license);
			}
		}
	}

	@Override
	public final List<License> removeLicenses(
			String productCode) {
		// Files are parsed without verification, so invalid licenses on disk are matched too; a
		// file that throws IOException while being read or parsed is left in place.
		List<License> removedLicenses = new ArrayList<>();

		File[] licenseFiles = listLicenseFiles();
		if (licenseFiles == null) {
			return removedLicenses;
		}

		//Delete matching files
		for (File licenseFile: licenseFiles) {
			try {
				String licContents = FileUtils.readString(licenseFile);
				License result = blob.parsing.LicenseParser.parse(licContents);
				if (result.productCode.equals(productCode)) {
					// The result of delete is ignored, so a file that cannot be deleted still has
					// its in-memory entry removed below.
					licenseFile.delete();
				}
			} catch (IOException e) {
				//Don't care. Just try the next
			}
		}

		//We deleted licenses, now trim the list in memory
		removedLicenses.addAll(extractByProductCode(productCode, activeLicenses));
		//Also clear invalids
		removedLicenses.addAll(extractByProductCode(productCode, invalidLicenses));
		// Holds the removed active licenses first, then the removed invalid ones.
		return removedLicenses;
	}

	/**
	 * Removes every match in place through the iterator, which avoids a
	 * ConcurrentModificationException, and returns the matches in list order.
	 */
	private static List<License> extractByProductCode(
		String productCode, List<License> licenses) {

		//Clear licenses in memory of this one
		List<License> removedLicenses = new ArrayList<>();

		Iterator<License> it = licenses.iterator();
		while (it.hasNext()) {
			License item = it.next();
			if (item.productCode.equals(productCode)) {
				removedLicenses.add(item);
				it.remove();
			}
		}
		return removedLicenses;
	}

	/**
	 * Creates the folder on demand; returns null if mkdir fails or if listFiles itself returns
	 * null, otherwise only the files ExtensionFilter accepts for ".lic".
	 */
	private File[] listLicenseFiles() {
		if (!licenseDir.exists()) {
			if (!licenseDir.mkdir()) {
				return null;
			}
		}

		return licenseDir.listFiles(
			new ExtensionFilter(
				".lic"));
	}

	/**
	 * Invalid-file and hardware-id failures become IOException, but rejected or mismatched
	 * licenses carry on with valid set to false. The app check and the expiry check apply to both
	 * kinds. The duplicate-feature check applies only to valid licenses, so re-activating an
	 * invalid copy is allowed. Both lists are updated before the file is written, so a write
	 * failure leaves the new entry in memory.
	 */
	@Override
	public final ActivationResult activate(String licenseContents)
			throws LicenseExpiredException, IOException, CertificateException {
		
		// Create license folder if it doesn't exist
		if (!licenseDir.exists()) {
			if (!licenseDir.mkdir()) {
				throw new IOException(
						"Could not create license dir: " +
						licenseDir.getAbsolutePath());
			}
		}
		
		PublicKey keyToUse = keySource.getPublicKey();
		boolean valid = true;
		License result;
		try {
			LicenseVerifier verifier =
					new LicenseVerifier(
							keyToUse, hardwareId);
			result = verifier.verify(licenseContents);
		} catch (InvalidLicenseException e) {
			throw new IOException("License file invalid");
		} catch (HardwareIdException e) {
			throw new IOException("Could not get hardware id");
		} catch (LicenseRejectedException | LicenseMismatchException e) {
			valid = false;
			result = e.license;
		}
		//Test whether it matches this product
		if (!isForThisApp(result.appType)) {
			throw new IOException("License file not for this app type");
		}

		if (!isNotExpired(result)) {
			throw new LicenseExpiredException(result);
		}

		boolean featureAlreadyExists = false;
		for (License item: activeLicenses) {
			if (item.feature.equals(result.feature)) {
				featureAlreadyExists = true;
				break;
			}
		}
		if (valid && featureAlreadyExists) {
			throw new IOException("Feature " + result.feature + " already activated");
		}
		if (valid) {
			//Remove invalid if exists
			for (License item : invalidLicenses) {
				if (item.productCode.equals(result.productCode)) {
					invalidLicenses.remove(item);
					// The break is needed because continuing the for-each after remove would throw
					// ConcurrentModificationException; only the first invalid entry with that
					// product code is removed.
					break;
				}
			}
			activeLicenses.add(result);
		} else {
			invalidLicenses.add(result);
		}
		//Always write the file even if it was invalid
		File writeLocation = new File(licenseDir,
				"license_" + result.feature + ".lic");
		FileUtils.writeString(writeLocation, licenseContents);
		return new ActivationResult(result, valid, writeLocation);
	}

	/**
	 * Active licenses with this product code are taken out first so that activate's
	 * duplicate-feature check does not reject the replacement. If activate throws, they are
	 * appended back to the end of the list. Their files on disk are not deleted here.
	 */
	@Override
	public final ActivationResult replaceLicense(String productCode,
			String licenseData) throws LicenseExpiredException, IOException, CertificateException {
		
		//Clear active licenses in memory of this one
		List<License> removedLicenses = new ArrayList<>();
		Iterator<License> it = activeLicenses.iterator();
		while (it.hasNext()) {
			License item = it.next();
			if (item.productCode.equals(productCode)) {
				removedLicenses.add(item);
				it.remove();
			}
		}
		
		try {
			return activate(licenseData);
		} catch (IOException | CertificateException | LicenseExpiredException e) {
			//Put the active licenses back if exception
			activeLicenses.addAll(removedLicenses);
			throw e;
		}
	}

	
    /**
     * An expiresAt of 0 means the license never expires; otherwise it stays valid up to and
     * including the current epoch millisecond.
     */
    private static boolean isNotExpired(
		License license) {
        return license.expiresAt == 0 ||
			license.expiresAt >= System.currentTimeMillis();
    }

    /**
     * Accepts this store's product id or one fixed decoded identifier; a null appIdentifier
     * matches neither.
     */
    @Override
    public final boolean isForThisApp(String appIdentifier) {
        return this.productId.equals(appIdentifier) ||
            (Decoder.decode("wshsxq-cdkdsyx", -10)).equals(appIdentifier);
    }
	
}
