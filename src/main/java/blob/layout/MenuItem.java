package blob.layout;

/** An entry of a menu, shown active or not. */
public final class MenuItem extends blob.scene.Actor {
	public final MenuLabel label;
	public boolean active;

	public MenuItem(blob.ui.UiContext ctx, MenuLabel label, String style) {
		super(ctx);
		this.label = label;
	}

	public void setActive(boolean active) {
		this.active = active;
	}
}
