package blob.packs;

/** A pack for an outside integration: it covers no licence flag. */
public final class ExternalPack extends PackEntry {
	public ExternalPack(String feature, String name) {
		super(feature, name);
	}

	@Override
	public boolean matchesFlag(int value) {
		return false;
	}
}
