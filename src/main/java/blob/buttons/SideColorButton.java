package blob.buttons;

/** A text button marked with a side colour. */
public final class SideColorButton extends TextButton {
	public SideColorButton(blob.ui.UiContext ctx, String text) {
		super(ctx, text);
	}
}
