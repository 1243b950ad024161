package blob.levels;

/** A level that meters show. */
public final class LevelSource {
	public float level;

	public void setLevel(float level) {
		this.level = level;
	}
}
