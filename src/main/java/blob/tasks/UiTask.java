package blob.tasks;

import java.util.ArrayList;
import java.util.List;

/** Work for the next frame, or the one after. */
public final class UiTask {
	private static List<Runnable> next = new ArrayList<>(), later = new ArrayList<>();
	private final Runnable runnable;

	public UiTask(Runnable runnable) {
		this.runnable = runnable;
	}

	public void post() {
		next.add(runnable);
	}

	public void postLater() {
		later.add(runnable);
	}

	/** What a frame calls. */
	public static void runPending() {
		List<Runnable> due = next;
		next = later;
		later = new ArrayList<>();
		due.forEach(Runnable::run);
	}
}
