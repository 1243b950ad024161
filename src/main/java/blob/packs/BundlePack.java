package blob.packs;

/** Covers every flag; negative is free. */
public final class BundlePack extends PackEntry {
	public BundlePack(String name, String feature, String productCode, String description) {
		super(feature, name);
	}

	@Override
	public boolean matchesFlag(int value) {
		return value >= 0;
	}
}
