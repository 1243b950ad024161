package blob.platform;

/** The host's screen. */
public interface Graphics {
	int getWidth();

	int getHeight();
}
