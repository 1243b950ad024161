package blob.errors;

/** Reports errors on standard error. */
public final class ErrorReporter {
	public static void report(Throwable error) {
		error.printStackTrace();
	}
}
