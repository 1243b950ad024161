package blob.packs;

/** A bundle that covers every licence flag; a negative flag marks a free feature. */
public final class BundlePack extends PackEntry {
	public BundlePack(String name, String feature, String productCode, String description) {
		super(feature, name);
	}

	@Override
	public boolean matchesFlag(int value) {
		return value >= 0;
	}
}
