package blob.licensing;

import static org.junit.jupiter.api.Assertions.*;

import blob.catalog.Feature;
import blob.packs.*;

import org.junit.jupiter.api.Test;

class PackRegistryTest {
	@Test
	void findsPacksByFlagNameAndFeature() {
		assertEquals(2, PackRegistry.findPacksByFlag(8).stream().filter(p -> p instanceof BuiltinPack).count());
		assertEquals(6, PackRegistry.findPacksByFlag(8).size());
		assertEquals(4, PackRegistry.findPacksByFlag(99).size());
		assertTrue(PackRegistry.findPacksByFlag(-1).isEmpty());
		assertEquals(4, PackRegistry.findPacksByName("Everything Pack").size());
		assertTrue(PackRegistry.findPacksByName("RF Integration").get(0) instanceof ExternalPack);
		assertTrue(PackRegistry.findPack("tg") instanceof BuiltinPack);
		assertTrue(PackRegistry.findPack("uwdcnn") instanceof BundlePack);
		assertNull(PackRegistry.findPack("none"));
	}

	@Test
	void findEntriesListsTheFeaturesAPackCovers() {
		Feature echo = Feature.registry().groups[0].features[0];
		assertTrue(PackRegistry.findEntries(null).isEmpty());
		assertEquals(java.util.List.of(echo), PackRegistry.findEntries(PackRegistry.findPack("tg")));
		assertEquals(3, PackRegistry.findEntries(PackRegistry.findPack("uwdcnn")).size());
	}
}
