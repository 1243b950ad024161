package blob.assets;

/** A bad preview asset. */
public final class AssetException extends Exception {
	public AssetException(String message) {
		super(message);
	}
}
