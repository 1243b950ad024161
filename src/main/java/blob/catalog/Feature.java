/*
 * A feature with a licence flag, and a static registry that holds the fixed features in two
 * groups; the name passed in is not kept.
 */
package blob.catalog;

/** One feature of the app and its licence flag. */
public final class Feature implements Licensable {
	/**
	 * Built once when the class loads; Notes has flag -1, which BundlePack.matchesFlag rejects
	 * because it only accepts values of zero or more.
	 */
	private static final FeatureRegistry REGISTRY = new FeatureRegistry(
		new FeatureGroup("Effects", new Feature("Echo", 8), new Feature("Filter", 2)),
		new FeatureGroup("Tools", new Feature("Tuner", 4), new Feature("Notes", -1)));
	private final int flag;

	public Feature(String name, int flag) {
		this.flag = flag;
	}

	public static FeatureRegistry registry() {
		return REGISTRY;
	}

	@Override
	public int licenseFlag() {
		return flag;
	}
}
