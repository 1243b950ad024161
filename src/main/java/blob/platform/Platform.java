package blob.platform;

/** What the host provides. */
public final class Platform {
	public static Graphics graphics;
}
