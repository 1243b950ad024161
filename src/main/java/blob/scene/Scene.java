package blob.scene;

/** What the app shows and how it is rendered. */
public final class Scene {
	public final blob.render.RenderConfig renderConfig;
	public final Actor content;

	public Scene(blob.render.RenderConfig renderConfig, Actor content) {
		this.renderConfig = renderConfig;
		this.content = content;
	}
}
