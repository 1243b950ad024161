package blob.catalog;

/** The app's features by group. */
public final class FeatureRegistry {
	public final FeatureGroup[] groups;

	public FeatureRegistry(FeatureGroup... groups) {
		this.groups = groups;
	}
}
