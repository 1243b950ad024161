package blob.licensing;

import static org.junit.jupiter.api.Assertions.*;

import blob.crypto.EmbeddedKey;
import blob.discovery.HardwareIdService;
import blob.dispatch.Dispatcher;
import blob.files.FileUtils;
import blob.license.License;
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
	final List<LicenseStatus> published = new ArrayList<>();

	static String id() throws Exception {
		return new HardwareIdService().getHardwareId();
	}

	/** A licence whose signature cannot verify: no test holds a key that signs one. */
	static String text(String product, String app, String hardware, long expires) {
		return "product=" + product + "\nfeature=f" + product + "\napp=" + app + "\nexpires=" + expires
			+ "\nhardware=" + hardware + "\ntype=app\nsignature=AAAA\n";
	}

	LicenseStore store(String path) {
		Dispatcher dispatcher = new Dispatcher();
		dispatcher.addListener((state, status) -> published.add((LicenseStatus) status));
		return new LicenseStore(path, new EmbeddedKey(), new HardwareIdService(), "blob", dispatcher);
	}

	static List<String> products(List<License> licenses) {
		List<String> codes = new ArrayList<>();
		licenses.forEach(l -> codes.add(l.productCode));
		return codes;
	}

	@Test
	void loadKeepsUnverifiedLicencesAsInvalidAndSkipsUnreadableFiles() throws Exception {
		File licenses = new File(dir, "licenses");
		licenses.mkdir();
		FileUtils.writeString(new File(licenses, "a.lic"), text("p1", "blob", id(), 0));
		FileUtils.writeString(new File(licenses, "b.lic"), text("p2", "blob", "other", 0));
		FileUtils.writeString(new File(licenses, "c.lic"), "junk");
		FileUtils.writeString(new File(licenses, "d.txt"), text("p3", "blob", id(), 0));
		new File(licenses, "e.lic").mkdir();
		LicenseStore store = store(dir.getPath());
		store.load();
		assertEquals(1, published.get(0).state);
		assertEquals(List.of("p1", "p2"), products(store.getInvalidLicenses()).stream().sorted().toList());
		assertTrue(store.getActiveLicenses().isEmpty());
	}

	@Test
	void loadPublishesTheErrorWhenTheFolderCannotBeMade() {
		store(new File(dir, "missing").getPath()).load();
		assertEquals(-1, published.get(0).state);
		assertNotNull(published.get(0).error);
	}

	@Test
	void activateStoresAnUnverifiedLicenceAsInvalid() throws Exception {
		LicenseStore store = store(dir.getPath());
		ActivationResult result = store.activate(text("p1", "blob", id(), System.currentTimeMillis() + 60000));
		assertFalse(result.valid);
		assertEquals(new File(dir, "licenses/license_fp1.lic"), result.file);
		assertTrue(result.file.exists());
		assertSame(result.license, store.findLicense("p1"));
		assertNull(store.findLicense("p2"));
	}

	@Test
	void activateRefusesOtherAppsExpiredAndUnparsableLicences() throws Exception {
		LicenseStore store = store(dir.getPath());
		assertThrows(IOException.class, () -> store.activate(text("p1", "other", id(), 0)));
		LicenseExpiredException e = assertThrows(LicenseExpiredException.class, () -> store.activate(text("p1", "blob", id(), 1)));
		assertEquals("p1", e.license.productCode);
		assertThrows(IOException.class, () -> store.activate("product=p1"));
		assertTrue(store.getInvalidLicenses().isEmpty());
		assertTrue(store.isForThisApp("wshsxq-cdkdsyx"));
	}

	@Test
	void replaceAndRemoveLicences() throws Exception {
		LicenseStore store = store(dir.getPath());
		store.activate(text("p1", "blob", id(), 0));
		File kept = store.activate(text("p2", "blob", "other", 0)).file;
		assertThrows(LicenseExpiredException.class, () -> store.replaceLicense("p1", text("p1", "blob", id(), 1)));
		assertFalse(store.replaceLicense("p1", text("p1", "blob", id(), 0)).valid);
		assertEquals(List.of("p1", "p1"), products(store.removeLicenses("p1")));
		assertEquals(List.of("p2"), products(store.getInvalidLicenses()));
		assertEquals(List.of(kept), List.of(new File(dir, "licenses").listFiles()));
	}

	@Test
	void packsAndFeaturesNeedAnActiveLicenceOnlyWhenAPackCoversThem() {
		LicenseStore store = store(dir.getPath());
		blob.catalog.FeatureGroup tools = blob.catalog.Feature.registry().groups[1];
		assertFalse(store.isPackLicensed("tg"));
		assertTrue(store.isPackLicensed("no such pack"));
		assertFalse(store.isFeatureLicensed(tools.features[0]));
		assertTrue(store.isFeatureLicensed(tools.features[1]));
	}

	@Test
	void machineCodeAndActivationRequestCarryThisMachinesId() throws Exception {
		LicenseStore store = store(dir.getPath());
		String code = store.createMachineCode().getCode();
		assertTrue(code.matches("([0-9A-F]{4}-)*[0-9A-F]{1,4}"));
		assertEquals(id().toUpperCase(), code.replace("-", ""));
		assertEquals("hardware=" + id(), store.createActivationRequest().getText());
	}

	@Test
	void verifierRefusesUnparsableUnsignedOtherMachineAndBadSignatures() throws Exception {
		LicenseVerifier verifier = new LicenseVerifier(new EmbeddedKey().getPublicKey(), () -> "abc");
		String good = text("p1", "blob", "abc", 0);
		assertThrows(InvalidLicenseException.class, () -> verifier.verify("product=p1"));
		assertThrows(InvalidLicenseException.class, () -> verifier.verify(good.replace("signature", "sig")));
		assertThrows(LicenseMismatchException.class, () -> verifier.verify(text("p1", "blob", "abd", 0)));
		assertThrows(LicenseRejectedException.class, () -> verifier.verify(good));
		LicenseRejectedException e = assertThrows(LicenseRejectedException.class, () -> verifier.verify(good.replace("AAAA", "!")));
		assertTrue(e.license instanceof blob.license.AppLicense);
	}
}
