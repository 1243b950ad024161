/*
 * Pairs a renderer with a settings object of any type, both fixed at construction and returned
 * unchanged by the getters.
 */
package blob.render;

/** The renderer and its settings. */
public final class RenderConfig {
	private final Renderer<?> renderer;
	private final Object settings;

	public RenderConfig(Renderer<?> renderer, Object settings) {
		this.renderer = renderer;
		this.settings = settings;
	}

	public Renderer<?> getRenderer() {
		return renderer;
	}

	public Object getSettings() {
		return settings;
	}
}
