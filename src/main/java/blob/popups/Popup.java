package blob.popups;

/** A panel shown above the app. */
public class Popup extends blob.panels.Panel {
	public Popup(blob.ui.UiContext ctx) {
		super(ctx);
	}
}
