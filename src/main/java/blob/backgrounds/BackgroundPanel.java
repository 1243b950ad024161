package blob.backgrounds;

/** A background area with a caption. */
public final class BackgroundPanel extends blob.scene.Actor implements blob.text.TextHolder {
	public String text = "";

	public BackgroundPanel(blob.ui.UiContext ctx) {
		super(ctx);
	}

	@Override
	public void setText(String text) {
		this.text = text;
	}
}
