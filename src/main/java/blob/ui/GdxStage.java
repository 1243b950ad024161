/*
 * Stage that feeds platform input into a StageInput and wires the app root into it. The
 * constructor registers the stage with the input multiplexer and puts an InputCatcher for the same
 * StageInput into the root group. Key, touch, scroll and mouse events are then forwarded to input,
 * after escape/back, F11 and the scroll mode are handled here. Popup and actor changes are not
 * applied directly: the post methods wrap them in UiTask objects and post them, some with
 * postLater. onEvent re-renders the root whatever the event.
 */
package blob.ui;

import blob.actors.RootActor;
import blob.core.EventListener;
import blob.graphics.StageCamera;
import blob.layout.LayoutEngine;
import blob.platform.InputMultiplexer;
import blob.platform.Platform;
import blob.stage.BaseStage;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.utils.Scaling;

public final class GdxStage extends BaseStage implements EventListener<Object> {

	/**
	 * Taken from the root scene's render config and used only by onEvent.
	 */
	private final blob.render.Renderer<?> renderer;

	public final StageInput input;
	protected blob.app.AppRoot root;

	@SuppressWarnings("unused")
	private static final blob.logging.Logger LOG = new blob.logging.Logger(5, "GdxStage");

	/**
	 * Read once from the display settings at construction; any value other than 1 or 2 passes
	 * scroll amounts through unchanged.
	 */
	public int scrollMode;

	/**
	 * The last drag area accepted by setDragArea; it is written immediately, while input receives
	 * it later.
	 */
	public int dragX, dragY, dragWidth, dragHeight;
	public LayoutEngine layoutEngine;

	/**
	 * The listener returns false for every key; keyDown and keyUp feed presses and releases into
	 * the repeater.
	 */
	private final blob.keys.KeyRepeater keyRepeat = new blob.keys.KeyRepeater(new blob.keys.KeyRepeater.Listener() {
		@Override
		public final boolean keyDown(int keyCode, boolean isRepeat, boolean ctrl) {
		return false;
		}
	});

	/**
	 * Counts touches currently down across pointers; touchUp never lets it go below 0.
	 */
	private int touchDepth = 0;

    public GdxStage(
			blob.app.AppRoot root,
			UiContext ctx,
			blob.display.Tinting tinting,
			InputMultiplexer inputMultiplexer,
			blob.layout.ScreenParams screenParams) {
        // The viewport stretches to the graphics width and height at construction time.
        super(new blob.viewport.ScaledViewport(Scaling.stretch, Platform.graphics.getWidth(), Platform.graphics.getHeight(), new StageCamera()), tinting);
		this.root = root;
	
		rootGroup.transform = false;
		blob.render.RenderConfig renderConfig = root.getScene().renderConfig;
		this.renderer = renderConfig.getRenderer();
		// The settings must be DisplaySettings, or this cast throws ClassCastException.
		this.scrollMode = ((blob.settings.DisplaySettings) renderConfig.getSettings()).input.scrollMode;
	
		this.layoutEngine = new LayoutEngine(ctx, screenParams);
		// Created after layoutEngine because the input needs it.
		this.input = new StageInput(ctx, layoutEngine, this);
		inputMultiplexer.addProcessor(this);
		rootGroup.addActor(new blob.panels.InputCatcher(input));
    }

	@Override
	public final void show() {
		// Posts close-all first, then queues the root actor, then updates and applies the layout
		// right away, and only then shows the stage.
		postCloseAll();
		addRootActor();
		layoutEngine.update();
		layoutEngine.apply();
		super.show();
	}

	public final void dispatchKeyDown(blob.keys.Shortcuts.Shortcut key) {
		this.input.shortcutDown(key);
	}

	public final void dispatchKeyUp(blob.keys.Shortcuts.Shortcut key) {
		this.input.shortcutUp(key);
	}

	/**
	 * Posted by postDismiss so the popup is dismissed by a UiTask rather than inside the caller.
	 */
	final class DismissRunnable implements Runnable {
		private final blob.popups.Popup item;
	
		private DismissRunnable(blob.popups.Popup item) {
			this.item = item;
		}
	
		@Override
		public final void run() {
			GdxStage.this.input.dismiss(item);
		}
	}
	
	public final void postDismiss(blob.popups.Popup item) {
		new blob.tasks.UiTask(new DismissRunnable(item)).post();
	}

	public final void postRemove(blob.popups.Popup item) {
		// Like postDismiss, but removes the popup from input.
		new blob.tasks.UiTask(() -> {
			GdxStage.this.input.remove(item);
		}).post();
	}

	final class ToggleRunnable implements Runnable {
		private final blob.popups.Popup item;
		private final boolean value;
	
		ToggleRunnable(blob.popups.Popup item, boolean value) {
	
			this.item = item;
			this.value = value;
		}
	
		/**
		 * Set after construction; when true, item is ignored and closeAll receives value.
		 */
		boolean fromAll;
	
		@Override
		public final void run() {
			if (fromAll) {
				GdxStage.this.input.closeAll(value);
			} else {
				GdxStage.this.input.select(item, value);
			}
		}
	}
	
	public final void postSelect(blob.popups.Popup item, boolean state) {
		new blob.tasks.UiTask(new ToggleRunnable(item, state)).post();
	}
	
	public final void postCloseAll() {
		// A null item is fine because the fromAll path never reads it.
		ToggleRunnable r = new ToggleRunnable(null, true);
		r.fromAll = true;
		new blob.tasks.UiTask(r).post();
	}
	
	public final void addRootActor() {
		// Without a root, there is no scene to add.
		if (root == null) {
			return;
		}
		postAdd(new RootActor(root.getScene()));
	}

	final class AddRunnable implements Runnable {
		final blob.scene.Actor actor;
	
		AddRunnable(blob.scene.Actor actor) {
			this.actor = actor;
		}
	
		@Override
		public final void run() {
			GdxStage.this.input.add(actor);
		}
	}
	
	/**
	 * Null actors are ignored; adds use postLater, while dismiss, remove, select and close-all use
	 * post.
	 */
	public final void postAdd(blob.scene.Actor actor) {
		if (actor == null) {
			return;
		}
		new blob.tasks.UiTask(new AddRunnable(actor)).postLater();
	}

	public final void setDragArea(int x, int y, int width, int height) {
	
		// Only an area with both sizes 0 is ignored; for example, setDragArea(5, 5, 0, 10) is
		// stored and passed on.
		if (width == 0 && height == 0) {
			return;
		}
	
		dragX = x;
		dragY = y;
		dragWidth = width;
		dragHeight = height;
	
		new blob.tasks.UiTask(() -> {
			GdxStage.this.input.setDragArea(x, y, width, height);
		}).postLater();
	}
	
	@Override
	public final boolean keyDown(int keyCode) {

		// Escape and back are consumed before the repeater sees them, and F11 is pressed into the
		// repeater before toggling the menu.
		if (keyCode == Keys.ESCAPE || keyCode == Keys.BACK) {
			root.goBack();
			return true;
		}
		this.keyRepeat.press(keyCode);
		if (keyCode == Keys.F11) {
			root.toggleMenu();
			return true;
		}
		return input.keyDown(keyCode);
	}

	@Override
	public final boolean keyUp(int keyCode) {
		this.keyRepeat.release(keyCode);
		return input.keyUp(keyCode);
	}

    @Override
    public final boolean keyTyped(char character) {
        // Any Throwable is reported, and the key counts as not handled.
        try {
            return input.keyTyped(character);
        } catch (Throwable e) {
            blob.errors.ErrorReporter.report(e);
            return false;
        }
    }

	@Override
	public final boolean touchDown(int screenX, int screenY, int pointer, int button) {
		try {
			touchDepth += 1;
			// The shared touch phase changes only while lockTime is 0.
			if (blob.input.TouchTracker.lockTime == 0) {
				blob.input.TouchTracker.phase = blob.tasks.TouchPhase.DOWN;
				blob.input.TouchTracker.phaseId = 1;
			}
			return input.touchDown(screenX, screenY, pointer, button);
		} catch (Throwable e) {
			blob.errors.ErrorReporter.report(e);
			return false;
		}
	}

	@Override
	public final boolean touchDragged(int screenX, int screenY, int pointer) {
		try {
			return input.touchDragged(screenX, screenY, pointer);
		} catch (Throwable e) {
			blob.errors.ErrorReporter.report(e);
			return false;
		}
	}

	@Override
	public final boolean touchUp(int screenX, int screenY, int pointer, int button) {
		try {
			touchDepth -= 1;
			// Clamping to 0 covers touchUp events with no matching touchDown; the UP phase is set
			// only when the last touch lifts.
			if (touchDepth <= 0) {
				touchDepth = 0;
				if (blob.input.TouchTracker.lockTime == 0) {
					blob.input.TouchTracker.phase = blob.tasks.TouchPhase.UP;
					blob.input.TouchTracker.phaseId = 2;
				}
			}
			return input.touchUp(screenX, screenY, pointer, button);
		} catch (Throwable e) {
			blob.errors.ErrorReporter.report(e);
			return false;
		}
	}

	@Override
	public final boolean mouseMoved(int screenX, int screenY) {
		return input.mouseMoved(screenX, screenY);
	}

	@Override
	public final boolean scrolled(float amountX, float amountY) {
		// Mode 2 ignores scrolling, mode 1 inverts it
		if (scrollMode == 2) {
			return false;
		}
		// In mode 1, an amountY of 3 reaches input as -3.
		float tempAmountX = amountX, tempAmountY = amountY;
		if (scrollMode == 1) {
			tempAmountX = -amountX;
			tempAmountY = -amountY;
		}

		return input.scrolled(tempAmountX, tempAmountY);
	}

	@Override
	public final void onEvent(int state, Object attachment) {
		// state and attachment are ignored; every event renders the root.
		renderer.render(root);
	}

}
