package blob.layout;

/** The screen's inset. */
public final class ScreenParams {
	public int inset;
}
