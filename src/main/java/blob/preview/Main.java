package blob.preview;

import blob.console.ConsoleHost;
import blob.dispatch.Dispatcher;
import blob.markup.Directive;
import blob.tasks.UiTask;

/** Starts the app: data folder, scroll mode. */
public final class Main {
	/**
	 * Starts the preview. It builds widgets from the catalog's directives into one column page,
	 * wires the stage and the licence store to a dispatcher, and loads licences. It then runs
	 * frames, each running pending UI tasks and dispatching state 0 to the listeners.
	 */
	public static void main(String[] args) throws Exception {
		ConsoleHost host = new ConsoleHost(System.in);
		blob.ui.UiContext ctx = new blob.ui.UiContext();
		Dispatcher dispatcher = new Dispatcher();
		blob.settings.DisplaySettings settings = new blob.settings.DisplaySettings();
		// args[1] must be an integer, and args[0] goes to the licence store, so running with fewer
		// than two arguments throws at startup.
		settings.input.scrollMode = Integer.parseInt(args[1]);
		WidgetCatalog catalog = WidgetFactory.buildWidgetSet();
		WidgetFactory.LambdaTask page = new WidgetFactory.LambdaTask(ctx, task -> {
			blob.layouts.Layout column = new blob.layouts.ColumnLayout(10, 10);
			task.forEach(column::add);
			// Each layout pass builds a new column with padding and gap of 10 over the page's
			// current children and places it in the page's bounds.
			column.build().place(task.x, task.y, task.width, task.height);
		});
		for (Directive directive : catalog.directives) {
			// A directive name with no registered factory throws AssetException and stops startup.
			page.add(catalog.create(ctx, directive));
		}
		blob.app.AppRoot root = new blob.app.AppRoot(new blob.scene.Scene(
			new blob.render.RenderConfig(new blob.console.TextRenderer(System.out), settings), page));
		blob.ui.GdxStage stage = new blob.ui.GdxStage(root, ctx, new blob.display.Tinting(), host.input,
			new blob.layout.ScreenParams());
		// The stage is registered before the store loads, so it is already listening for anything
		// dispatched during load.
		dispatcher.addListener(stage);
		new blob.licensing.LicenseStore(args[0], new blob.crypto.EmbeddedKey(), new blob.discovery.HardwareIdService(),
			"blob", dispatcher).load();
		stage.show();
		// The first two frames run without input; after that each frame waits for host.readLine,
		// and the loop ends on a false result or once root.closed is set.
		for (int frame = 0; !root.closed && (frame < 2 || host.readLine()); frame++) {
			UiTask.runPending();
			dispatcher.dispatch(0, null);
		}
	}
}
