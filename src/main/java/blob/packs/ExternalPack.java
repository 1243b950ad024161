package blob.packs;

/** A pack for an outside integration. */
public final class ExternalPack extends PackEntry {
	public ExternalPack(String feature, String name) {
		super(feature, name);
	}

	@Override
	public boolean matchesFlag(int value) {
		return false;
	}
}
