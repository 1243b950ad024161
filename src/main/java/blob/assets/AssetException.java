package blob.assets;

/** A preview asset is missing or names an unknown widget. */
public final class AssetException extends Exception {
	public AssetException(String message) {
		super(message);
	}
}
