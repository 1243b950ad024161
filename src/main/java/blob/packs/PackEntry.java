/*
 * Base for packs matched by an exact feature or name string, while each subclass decides which
 * licence flags it matches.
 */
package blob.packs;

/** A licensable pack. */
public abstract class PackEntry {
	private final String feature, name;

	protected PackEntry(String feature, String name) {
		this.feature = feature;
		this.name = name;
	}

	public boolean matchesFeature(String value) {
		// A null value gives false, since equals on a stored string never matches null.
		return feature.equals(value);
	}

	public abstract boolean matchesFlag(int flag);

	public boolean matchesName(String value) {
		return name.equals(value);
	}
}
