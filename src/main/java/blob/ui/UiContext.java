package blob.ui;

/** What the widgets share. */
public final class UiContext {
	public int rowHeight = 40;
}
