package blob.packs;

/** A pack for one licence flag. */
public final class BuiltinPack extends PackEntry {
	private final int flag;

	public BuiltinPack(String feature, int flag) {
		super(feature, feature);
		this.flag = flag;
	}

	@Override
	public boolean matchesFlag(int value) {
		return flag == value;
	}
}
