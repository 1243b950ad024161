package blob.catalog;

/** A named group of features. */
public final class FeatureGroup {
	public final Feature[] features;

	public FeatureGroup(String name, Feature... features) {
		this.features = features;
	}
}
