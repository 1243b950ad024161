package blob.catalog;

/** A named group of features. */
public final class FeatureGroup {
	public final String name;
	public final Feature[] features;

	public FeatureGroup(String name, Feature... features) {
		this.name = name;
		this.features = features;
	}
}
