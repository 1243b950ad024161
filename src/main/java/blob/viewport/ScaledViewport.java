/*
 * Stores a viewport's world width and height, fixed at construction and public for other code to
 * read.
 */
package blob.viewport;

/** A viewport's world size. */
public final class ScaledViewport {
	public final float worldWidth, worldHeight;

	public ScaledViewport(com.badlogic.gdx.utils.Scaling scaling, float worldWidth, float worldHeight,
			blob.graphics.StageCamera camera) {
		this.worldWidth = worldWidth;
		this.worldHeight = worldHeight;
	}
}
