/*
 * Builds a stage over a page that holds a button, a knob and a scroll list, fed by a console
 * host's input multiplexer. The tests check how show, keys, touches, scrolls and popups are
 * routed. Many stage actions are posted as UiTasks, so the tests run frames before checking
 * results.
 */
package blob.ui;

import static blob.tasks.TouchPhase.*;
import static org.junit.jupiter.api.Assertions.*;

import blob.input.TouchTracker;
import blob.markup.Directive;
import blob.popups.Popup;
import blob.preview.WidgetFactory;
import blob.tasks.UiTask;

import java.util.List;
import org.junit.jupiter.api.Test;

class GdxStageTest {
	final UiContext ctx = new UiContext();
	/**
	 * ConsoleHost also registers itself as the platform graphics, which gives a 480 by 800 screen.
	 */
	final blob.platform.InputMultiplexer input = new blob.console.ConsoleHost(System.in).input;
	final blob.panels.Panel page = new blob.panels.Panel(ctx);
	final blob.buttons.TextButton button = WidgetFactory.createButton(ctx, Directive.parse("b").args, 0);
	final blob.controls.Knob knob = WidgetFactory.createKnob(ctx, Directive.parse("k enabled").args);
	final blob.lists.ScrollList list = new blob.lists.ScrollList(ctx);
	final blob.app.AppRoot root = new blob.app.AppRoot(new blob.scene.Scene(
		new blob.render.RenderConfig(r -> { }, new blob.settings.DisplaySettings()), page));
	final GdxStage stage = new GdxStage(root, ctx, new blob.display.Tinting(), input, new blob.layout.ScreenParams());

	/**
	 * Two runPending calls run the tasks posted for the next frame and those posted for the frame
	 * after.
	 */
	static void frames() {
		UiTask.runPending();
		UiTask.runPending();
	}

	GdxStageTest() {
		// The UiTask queues are static and shared between tests, so tasks left over from earlier
		// setups are drained first.
		frames();
		page.add(button);
		page.add(knob);
		page.add(list);
		list.add(new blob.labels.Label(ctx, "a"));
		stage.show();
		frames();
		// The bounds are fixed after show, so the hit tests below find the button at y 0, the knob
		// at y 100 and the list at y 200.
		button.setBounds(0, 0, 100, 40);
		knob.setBounds(0, 100, 100, 40);
		list.setBounds(0, 200, 100, 40);
		list.children.get(0).setBounds(0, 200, 100, 100);
	}

	@Test
	void showClosesThePopupsThenAddsTheLaidOutRootActor() {
		stage.input.select(new Popup(ctx), true);
		stage.show();
		UiTask.runPending();
		// After one frame the popup is gone and two root children remain; the laid-out content
		// arrives a frame later as the third child, at the screen's full height of 800.
		assertEquals(2, stage.getRoot().children.size());
		UiTask.runPending();
		assertEquals(3, stage.getRoot().children.size());
		assertEquals(800, stage.getRoot().children.get(2).height);
	}

	@Test
	void startRendersOnEveryEventUntilEscape(@org.junit.jupiter.api.io.TempDir java.io.File dir) throws Exception {
		System.setIn(new java.io.ByteArrayInputStream("keydown 111\nkeydown 4\n".getBytes()));
		java.io.PrintStream console = System.out;
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		System.setOut(new java.io.PrintStream(out));
		blob.preview.Main.main(new String[] {dir.getPath(), "0"});
		System.setOut(console);
		// TextRenderer prints one "-- menu" header per render, and the test expects four renders.
		assertEquals(4, out.toString().split("-- menu").length - 1);
	}

	@Test
	void keysGoBackToggleTheMenuAndReachTheTouchedWidget() {
		// The touch at 50,110 lands on the knob and sets it to 0.5. The key and the shortcut (22,
		// RIGHT) each add a step, which reaches 0.7.
		input.touchDown(50, 110, 0, 0);
		input.keyDown(22);
		stage.dispatchKeyDown(new blob.keys.Shortcuts.Shortcut(22));
		assertEquals(0.7f, knob.value.get(), 1e-6f);
		input.keyDown(141);
		input.keyDown(4);
		assertFalse(root.menuOpen || root.closed);
		input.keyDown(111);
		assertTrue(root.closed);
	}

	@Test
	void touchesSetThePhaseByDepthAndReachTheWidgetUnderThem() {
		// Two pointers go down and pointer 1 lifts, so the phase stays DOWN; it returns to UP only
		// when the last touch lifts.
		input.touchDown(10, 10, 0, 0);
		input.touchDown(10, 10, 1, 0);
		input.touchUp(10, 10, 1, 0);
		assertEquals(DOWN, TouchTracker.phase);
		input.touchUp(10, 10, 0, 0);
		assertEquals(UP, TouchTracker.phase);
		assertTrue(button.checked.get());
		TouchTracker.lockTime = 1;
		input.touchDown(0, 110, 0, 0);
		TouchTracker.lockTime = 0;
		// Dragging to x 100 reaches the knob's right end, a fraction of 1.
		input.touchDragged(100, 110, 0);
		assertEquals(UP, TouchTracker.phase);
		assertEquals(1f, knob.value.get());
		// With the drag area over the knob, touches there are ignored, so the value stays at 1.
		stage.setDragArea(0, 100, 100, 40);
		frames();
		input.touchDown(0, 110, 0, 0);
		assertEquals(1f, knob.value.get());
	}

	@Test
	void scrollReachesTheListUnderThePointerByTheScrollMode() {
		// The pointer is moved over the list so that scrolls reach it: mode 0 scrolls one unit to
		// 40, mode 1 scrolls the other way back to 0, and mode 2 refuses the scroll.
		input.mouseMoved(10, 210);
		input.scrolled(0, 1);
		assertEquals(40, list.scroll);
		stage.scrollMode = 1;
		input.scrolled(0, 1);
		assertEquals(0, list.scroll);
		stage.scrollMode = 2;
		assertFalse(input.scrolled(0, -1));
	}

	@Test
	void popupsOpenOnTopAndCloseWithThoseOpenedAfterThem() {
		// layers is the root's live child list, and popups appear from index 2 on.
		List<blob.scene.Actor> layers = stage.getRoot().children;
		Popup a = new Popup(ctx), b = new Popup(ctx), c = new Popup(ctx);
		// The posted order is: open a, b and c, dismiss b (which closes b and c), reopen c, remove
		// a; after the frames only c remains.
		stage.postSelect(a, true);
		stage.postSelect(b, true);
		stage.postSelect(c, true);
		stage.postDismiss(b);
		stage.postSelect(c, true);
		stage.postRemove(a);
		frames();
		assertEquals(List.of(c), layers.subList(2, layers.size()));
		// A touch at 400,700 is expected to leave no popup open.
		input.touchDown(400, 700, 0, 0);
		assertEquals(2, layers.size());
		// closeAll, posted after a opens, closes it, and the later add leaves b alone on top.
		stage.postSelect(a, true);
		stage.postCloseAll();
		stage.postAdd(b);
		frames();
		assertEquals(List.of(b), layers.subList(2, layers.size()));
	}
}
