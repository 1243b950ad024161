/*
 * Tests LicenseStore loading, activation, replacement and removal, the pack and feature checks,
 * machine codes, PackRegistry lookups and LicenseVerifier failures. Every licence here is built
 * with a signature that cannot verify, so stored licences end up among the invalid ones. The
 * statuses each store's dispatcher publishes are collected in order, so the tests can inspect load
 * results.
 */
package blob.licensing;

import static org.junit.jupiter.api.Assertions.*;

import blob.license.License;
import blob.packs.*;
import blob.verify.*;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LicenseStoreTest {
	@TempDir
	File dir;
	/**
	 * Shared by every store a test makes, so the second store's status sits at index 1.
	 */
	final List<LicenseStatus> published = new ArrayList<>();
	/**
	 * This machine's hardware id, so licences built with it pass the machine check and fail only
	 * on the signature.
	 */
	final String id = new blob.discovery.HardwareIdService().getHardwareId();

	LicenseStoreTest() throws Exception {
	}

	/** A licence whose signature cannot verify: no test holds a key that signs one. */
	static String text(String product, String app, String hardware, long expires) {
		// One key=value per line; feature is "f" plus the product code, and signature comes last
		// so the verifier's search for the last signature line finds it.
		return "product=" + product + "\nfeature=f" + product + "\napp=" + app + "\nexpires=" + expires
			+ "\nhardware=" + hardware + "\nsignature=AAAA\n";
	}

	/**
	 * Each call makes a fresh dispatcher and store on the given directory, with app name blob.
	 */
	LicenseStore store(File data) {
		blob.dispatch.Dispatcher dispatcher = new blob.dispatch.Dispatcher();
		dispatcher.addListener((state, status) -> published.add((LicenseStatus) status));
		return new LicenseStore(data.getPath(), new blob.crypto.EmbeddedKey(), new blob.discovery.HardwareIdService(), "blob",
			dispatcher);
	}

	/**
	 * The product codes are sorted, so the assertions don't depend on load order.
	 */
	static List<String> products(List<License> licenses) {
		return licenses.stream().map(l -> l.productCode).sorted().toList();
	}

	@Test
	void loadKeepsUnverifiedLicencesAsInvalidAndSkipsUnreadableFiles() throws Exception {
		File licenses = new File(dir, "licenses");
		// Makes e.lic a directory, so load meets a .lic entry that it cannot read as a file.
		new File(licenses, "e.lic").mkdirs();
		// a and b parse but cannot verify (b is also for another machine), c cannot be parsed, and
		// d lacks the .lic name; only p1 and p2 are expected among the invalid licences.
		String[][] files = {{"a.lic", text("p1", "blob", id, 0)}, {"b.lic", text("p2", "blob", "x", 0)}, {"c.lic", "junk"},
			{"d.txt", text("p3", "blob", id, 0)}};
		for (String[] file : files) {
			blob.files.FileUtils.writeString(new File(licenses, file[0]), file[1]);
		}
		LicenseStore store = store(dir);
		store.load();
		assertEquals(1, published.get(0).state);
		assertEquals(List.of("p1", "p2"), products(store.getInvalidLicenses()));
		assertTrue(store.getActiveLicenses().isEmpty());
		// A missing data directory has to publish a status that carries an error.
		store(new File(dir, "missing")).load();
		assertNotNull(published.get(1).error);
	}

	@Test
	void activateStoresAnUnverifiedLicenceAsInvalidAndRefusesOthers() throws Exception {
		LicenseStore store = store(dir);
		// The expiry is a minute ahead, so the licence is not refused as expired.
		ActivationResult result = store.activate(text("p1", "blob", id, System.currentTimeMillis() + 60000));
		assertFalse(result.valid);
		// The file name is license_ plus the feature code, here fp1.
		assertEquals(new File(dir, "licenses/license_fp1.lic"), result.file);
		assertTrue(result.file.exists());
		assertSame(result.license, store.findLicense("p1"));
		assertNull(store.findLicense("p2"));
		// The app is other instead of blob, so activation must throw IOException.
		assertThrows(IOException.class, () -> store.activate(text("p2", "other", id, 0)));
		// An expiry of 1 is long past, so activation must throw LicenseExpiredException.
		assertThrows(LicenseExpiredException.class, () -> store.activate(text("p2", "blob", id, 1)));
		// Text with no other keys cannot be parsed.
		assertThrows(IOException.class, () -> store.activate("product=p2"));
		assertTrue(store.isForThisApp("wshsxq-cdkdsyx"));
	}

	@Test
	void replaceAndRemoveLicences() throws Exception {
		LicenseStore store = store(dir);
		// Both licences are stored even though neither verifies; p2 is for another machine.
		store.activate(text("p1", "blob", id, 0));
		File kept = store.activate(text("p2", "blob", "other", 0)).file;
		assertThrows(LicenseExpiredException.class, () -> store.replaceLicense("p1", text("p1", "blob", id, 1)));
		assertFalse(store.replaceLicense("p1", text("p1", "blob", id, 0)).valid);
		// removeLicenses returns every p1 licence, two after the replacement.
		assertEquals(List.of("p1", "p1"), products(store.removeLicenses("p1")));
		assertEquals(List.of("p2"), products(store.getInvalidLicenses()));
		// Only p2's file should be left in the licences directory.
		assertArrayEquals(new File[] {kept}, new File(dir, "licenses").listFiles());
	}

	@Test
	void packsAndFeaturesNeedAnActiveLicenceOnlyWhenAPackCoversThem() throws Exception {
		LicenseStore store = store(dir);
		blob.catalog.Feature[] tools = blob.catalog.Feature.registry().groups[1].features;
		// tg covers tools[0] and no licence is active, so both checks must fail.
		assertFalse(store.isPackLicensed("tg") || store.isFeatureLicensed(tools[0]));
		// An unknown pack, and a feature that the test expects no pack to cover, both pass.
		assertTrue(store.isPackLicensed("no such pack") && store.isFeatureLicensed(tools[1]));
		// The machine code is the hardware id in upper case, split by hyphens into groups of up to
		// four hex digits.
		assertEquals(id.toUpperCase(), store.createMachineCode().getCode().replace("-", ""));
		assertTrue(store.createMachineCode().getCode().matches("([0-9A-F]{4}-)*[0-9A-F]{1,4}"));
		assertEquals("hardware=" + id, store.createActivationRequest().getText());
	}

	@Test
	void registryFindsPacksByFlagNameAndFeatureAndTheFeaturesTheyCover() {
		assertEquals(6, PackRegistry.findPacksByFlag(8).size());
		assertEquals(4, PackRegistry.findPacksByFlag(99).size());
		assertTrue(PackRegistry.findPacksByFlag(-1).isEmpty());
		assertEquals(4, PackRegistry.findPacksByName("Everything Pack").size());
		assertTrue(PackRegistry.findPacksByName("RF Integration").get(0) instanceof ExternalPack);
		assertNull(PackRegistry.findPack("none"));
		assertTrue(PackRegistry.findEntries(null).isEmpty());
		// tg covers exactly the first feature of the first group.
		assertEquals(List.of(blob.catalog.Feature.registry().groups[0].features[0]), PackRegistry.findEntries(PackRegistry.findPack("tg")));
		assertEquals(3, PackRegistry.findEntries(PackRegistry.findPack("uwdcnn")).size());
	}

	@Test
	void verifierRefusesUnparsableUnsignedOtherMachineAndBadSignatures() throws Exception {
		// The hardware source is a lambda that returns abc, so licences for abc pass the machine
		// check.
		LicenseVerifier verifier = new LicenseVerifier(new blob.crypto.EmbeddedKey().getPublicKey(), () -> "abc");
		String good = text("p1", "blob", "abc", 0);
		assertThrows(InvalidLicenseException.class, () -> verifier.verify("product=p1"));
		// Renaming the key leaves no signature line, so verification fails as invalid.
		assertThrows(InvalidLicenseException.class, () -> verifier.verify(good.replace("signature", "sig")));
		// The machine mismatch is reported before the signature is ever checked.
		assertThrows(LicenseMismatchException.class, () -> verifier.verify(text("p1", "blob", "abd", 0)));
		// AAAA decodes as Base64 but cannot verify.
		assertThrows(LicenseRejectedException.class, () -> verifier.verify(good));
		// "!" is not Base64, and that decode error is also reported as a rejection.
		assertThrows(LicenseRejectedException.class, () -> verifier.verify(good.replace("AAAA", "!")));
	}
}
