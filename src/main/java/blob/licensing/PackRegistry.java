/*
 * Offers static lookups over a fixed table of license packs that builtinPacks rebuilds as a new
 * list on every call. The table holds built-in packs, each with a decoded name and a numeric flag,
 * then one external pack, then four bundle entries. findPacksByFlag, findPacksByName and findPack
 * filter that table with each pack's own matching methods. findEntries works the other way,
 * collecting the catalog features whose license flag a given pack matches.
 */
package blob.licensing;

import blob.packs.BuiltinPack;
import blob.packs.BundlePack;
import blob.packs.ExternalPack;
import blob.packs.PackEntry;
import blob.strings.Decoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@blob.annotations.Exported
public final class PackRegistry {

	/**
	 * A null entry gives an empty list. Groups and features are walked in registry order, so the
	 * result keeps that order.
	 */
	public static List<blob.catalog.Licensable> findEntries(PackEntry entry) {
		List<blob.catalog.Licensable> list = new ArrayList<>();
		if (entry == null) {
			return list;
		}
		blob.catalog.FeatureGroup[] groups = blob.catalog.Feature.registry().groups;

		for(int groupIndex = 0; groupIndex < groups.length; ++groupIndex) {
			blob.catalog.FeatureGroup group = groups[groupIndex];

			for(int featureIndex = 0; featureIndex < group.features.length; ++featureIndex) {
				blob.catalog.Feature feature = group.features[featureIndex];
				if (entry.matchesFlag(feature.licenseFlag())) {
					list.add(feature);
				}
			}
		}

		return list;
	}

	/**
	 * The inner do-while skips packs that do not match, and the outer loop adds each match until
	 * the iterator runs out. An empty result is what LicenseStore.hasLicenseFor treats as
	 * licensed.
	 */
	public static List<PackEntry> findPacksByFlag(int flag) {
		List<PackEntry> items = new ArrayList<>();
		Iterator<PackEntry> iterator = builtinPacks().iterator();

		while(true) {
			PackEntry packItem;
			do {
				if (!iterator.hasNext()) {
					return items;
				}

				packItem = iterator.next();
			} while(!packItem.matchesFlag(flag));

			items.add(packItem);
		}
	}

	/**
	 * Returns the first pack in table order whose matchesFeature accepts the name, or null when
	 * none does.
	 */
	public static PackEntry findPack(String feature) {
		Iterator<PackEntry> iterator = builtinPacks().iterator();

		PackEntry packItem;
		do {
			if (!iterator.hasNext()) {
				return null;
			}

			packItem = iterator.next();
		} while(!packItem.matchesFeature(feature));

		return packItem;
	}

	/**
	 * Works like findPacksByFlag but matches by name, so it can return several packs or an empty
	 * list.
	 */
	public static List<PackEntry> findPacksByName(String name) {
		List<PackEntry> items = new ArrayList<>();
		Iterator<PackEntry> iterator = builtinPacks().iterator();

		while(true) {
			PackEntry packItem;
			do {
				if (!iterator.hasNext()) {
					return items;
				}

				packItem = iterator.next();
			} while(!packItem.matchesName(name));

			items.add(packItem);
		}
	}

	/**
	 * The four bundle entries share the display name, the decoded id and the description; they
	 * differ only in the suffix concatenated onto the same decoded base.
	 */
	private static List<PackEntry> everythingPacks() {
		List<PackEntry> rv = new ArrayList<>();
		rv.add(new BundlePack(
				"Everything Pack",
				Decoder.decode("uwdcnn", -2),
				Decoder.decode("jp.pryxii", -23) + Decoder.decode(".4b", -3),
				"All mixers"));
		rv.add(new BundlePack(
				"Everything Pack",
				Decoder.decode("uwdcnn", -2),
				Decoder.decode("jp.pryxii", -23) + Decoder.decode(".6g", -20),
				"All mixers"));
		rv.add(new BundlePack(
				"Everything Pack",
				Decoder.decode("uwdcnn", -2),
				Decoder.decode("jp.pryxii", -23) + Decoder.decode(".5o", -2),
				"All mixers"));
		rv.add(new BundlePack(
				"Everything Pack",
				Decoder.decode("uwdcnn", -2),
				Decoder.decode("jp.pryxii", -23) + Decoder.decode(".2n", -1),
				"All mixers"));
		return rv;
	}

	/**
	 * A new list is built on every call, so callers can modify the result. Table order decides
	 * which pack findPack returns, and two built-in entries share flag 8.
	 */
	private static List<PackEntry> builtinPacks() {
		List<PackEntry> rv = new ArrayList<>();
		rv.add(new BuiltinPack(Decoder.decode("pe10", -18), 0));
		rv.add(new BuiltinPack(Decoder.decode("ehpy", -7), 2));
		rv.add(new BuiltinPack(Decoder.decode("gld", 0), 4));
		rv.add(new BuiltinPack(Decoder.decode("cg", -12), 1));
		rv.add(new BuiltinPack(Decoder.decode("cjsw7", -2), 24));
		rv.add(new BuiltinPack(Decoder.decode("om", -22), 5));
		rv.add(new BuiltinPack(Decoder.decode("nufdc", -13), 28));
		rv.add(new BuiltinPack(Decoder.decode("jz", -17), 3));
		rv.add(new BuiltinPack(Decoder.decode("tg", -24), 8));
		rv.add(new BuiltinPack(Decoder.decode("qatg", -24), 8));
		rv.add(new BuiltinPack(Decoder.decode("isky", -16), 12));
		rv.add(new BuiltinPack(Decoder.decode("qcha", -20), 6));
		rv.add(new BuiltinPack(Decoder.decode("fwe", -19), 9));
		rv.add(new BuiltinPack(Decoder.decode("emjwf", -1), 11));
		rv.add(new BuiltinPack(Decoder.decode("xsxkqfp", -23), 10));
		rv.add(new BuiltinPack(Decoder.decode("bxsphws", -15), 13));
		rv.add(new BuiltinPack(Decoder.decode("dfrir8", -5), 14));
		rv.add(new BuiltinPack(Decoder.decode("acofo9", -2), 20));
		rv.add(new BuiltinPack(Decoder.decode("giubn", -8), 15));
		rv.add(new BuiltinPack(Decoder.decode("lnzpy", -13), 25));
		rv.add(new BuiltinPack(Decoder.decode("fhtxs", -7), 26));
		rv.add(new BuiltinPack(Decoder.decode("fmhv", -5), 16));
		rv.add(new BuiltinPack(Decoder.decode("fmnqnaj", -5), 17));
		rv.add(new BuiltinPack(Decoder.decode("npcqj", -24), 18));
		rv.add(new BuiltinPack(Decoder.decode("suevo", -2), 19));
		rv.add(new BuiltinPack(Decoder.decode("afpa", -23), 21));
		rv.add(new BuiltinPack(Decoder.decode("puxgcr", -20), 22));
		rv.add(new BuiltinPack(Decoder.decode("oxnq", -21), 23));
		rv.add(new BuiltinPack(Decoder.decode("patz", -14), 27));
		// The external pack follows the built-in ones, and the bundle entries are appended last.
		rv.add(new ExternalPack(Decoder.decode("ft", -14),
				"RF Integration"));
		rv.addAll(everythingPacks());
		return rv;
	}
}
