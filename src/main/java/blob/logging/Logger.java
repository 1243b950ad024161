package blob.logging;

/** A tagged logger. */
public final class Logger {
	public Logger(int level, String tag) {
	}
}
