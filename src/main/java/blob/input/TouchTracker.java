package blob.input;

/** The touch phase. */
public final class TouchTracker {
	public static int lockTime, phaseId;
	public static blob.tasks.TouchPhase phase;
}
