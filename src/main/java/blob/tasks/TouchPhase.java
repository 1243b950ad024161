package blob.tasks;

/** Whether a touch is down or up. */
public enum TouchPhase {
	DOWN, UP
}
