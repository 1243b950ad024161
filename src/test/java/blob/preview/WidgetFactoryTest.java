/*
 * Tests WidgetFactory's preview widgets. Each of the catalog's twelve directives builds its widget
 * from its args, panels lay out their children, and the scroll list moves its rows. Buttons toggle
 * on a full click, and value controls follow the pointer and the arrow keys within their range.
 */
package blob.preview;

import static org.junit.jupiter.api.Assertions.*;

import blob.assets.AssetException;
import blob.buttons.TextButton;
import blob.lists.ScrollList;
import blob.markup.Directive;
import blob.panels.Panel;
import blob.scene.Actor;
import blob.ui.UiContext;
import blob.values.ValueControl;

import java.util.HashMap;
import java.util.Map;
import org.junit.jupiter.api.Test;

class WidgetFactoryTest {
	final UiContext ctx = new UiContext();

	/**
	 * Widgets are keyed by directive name, so a repeated name would keep only the last one.
	 */
	Map<String, Actor> widgets() throws Exception {
		WidgetCatalog catalog = WidgetFactory.buildWidgetSet();
		Map<String, Actor> made = new HashMap<>();
		for (Directive directive : catalog.directives) {
			made.put(directive.name, catalog.create(ctx, directive));
		}
		return made;
	}

	@Test
	void everyDirectiveMakesItsWidgetWithItsArgs() throws Exception {
		Map<String, Actor> w = widgets();
		assertEquals(12, w.size());
		assertEquals("Background area", ((blob.backgrounds.BackgroundPanel) w.get("bg")).text);
		assertEquals("Press me", ((TextButton) w.get("btn")).text);
		assertFalse(((TextButton) w.get("btn")).checked.get());
		assertEquals("Level", ((blob.faders.Fader) w.get("fader")).text);
		assertEquals("Hello world", ((blob.labels.Label) w.get("lbl")).text);
		assertTrue(((blob.layout.MenuItem) w.get("nav")).active);
		assertTrue(((blob.indicators.Indicator) w.get("indi")).lit);
		assertTrue(w.get("chs").enabled && w.get("slider").enabled);
		for (String name : new String[] {"fader", "knob", "slider"}) {
			// The fader starts at 0, and the knob and slider start at 0.5.
			assertEquals(name.equals("fader") ? 0 : 0.5f, ((ValueControl) w.get(name)).value.get());
		}
		// An unknown directive name must throw AssetException.
		assertThrows(AssetException.class, () -> WidgetFactory.buildWidgetSet().create(ctx, Directive.parse("nope")));
	}

	@Test
	void panelsPlaceTheirChildrenInColumnsAndRowsAndTheListScrolls() throws Exception {
		Map<String, Actor> w = widgets();
		Panel meters = (Panel) w.get("meter"), scroll = (Panel) w.get("scroll");
		// Three meters in a 316-wide panel; the expected x values 216, 0 and 108 show the children
		// are not stored left to right.
		meters.setBounds(0, 0, 316, 40);
		meters.layout();
		assertArrayEquals(new int[] {216, 0, 108}, meters.children.stream().mapToInt(a -> a.x).toArray());
		assertEquals(1f, ((blob.meters.Meter) meters.children.get(2)).source.level);
		scroll.setBounds(0, 100, 200, 40);
		scroll.layout();
		ScrollList list = (ScrollList) scroll.children.get(0);
		// Rows start at the panel's y of 100 and sit 50 apart.
		assertArrayEquals(new int[] {100, 150, 200, 250, 300}, list.children.stream().mapToInt(a -> a.y).toArray());
		// One scroll unit moves the rows up by 40, so the first row goes from 100 to 60.
		list.scrolled(0, 1);
		scroll.layout();
		assertEquals(60, list.children.get(0).y);
		// The expected -100, and then 100 after scrolling back, show that scrolling stops at a
		// limit in each direction.
		list.scrolled(0, 100);
		assertEquals(-100, list.children.get(0).y);
		list.scrolled(0, -100);
		assertEquals(100, list.children.get(0).y);
	}

	@Test
	void createKnobAndButtonFromArgs() {
		// The knob is enabled only when its args contain enabled.
		assertFalse(WidgetFactory.createKnob(ctx, Directive.parse("knob").args).enabled);
		assertTrue(WidgetFactory.createKnob(ctx, Directive.parse("knob enabled").args).enabled);
		// The button text is taken from the args after the first one, and it falls back to Button
		// when there are none.
		assertEquals("Go now", WidgetFactory.createButton(ctx, Directive.parse("btn x Go now").args, 1).text);
		assertEquals("Button", WidgetFactory.createButton(ctx, Directive.parse("btn x").args, 1).text);
	}

	@Test
	void buttonFlipsCheckedAndCallsItsHandlerOnATouchDownAndUpOnIt() {
		TextButton button = WidgetFactory.createButton(ctx, Directive.parse("btn").args, 0);
		int[] clicks = {0};
		button.setOnClick(b -> clicks[0]++);
		button.setBounds(0, 0, 100, 40);
		// A down and an up inside the bounds count as a click. The second down is released at x
		// 500, outside the bounds, so it returns false and does not click; checked therefore
		// flipped once and the handler ran once.
		assertTrue(button.touchDown(5, 5) && button.touchUp(5, 5));
		button.touchDown(5, 5);
		assertFalse(button.touchUp(500, 5));
		assertTrue(button.checked.get());
		assertEquals(1, clicks[0]);
	}

	@Test
	void valueControlsFollowThePointerAndStepWithinTheirRange() {
		ValueControl knob = WidgetFactory.createKnob(ctx, Directive.parse("knob enabled").args);
		knob.setBounds(0, 0, 100, 20);
		// Width 100 exceeds height 20, so the knob is horizontal; 34 of 100 gives 0.34 before the
		// range's clamp, and the test expects 0.3 after it.
		knob.touchDown(34, 5);
		assertEquals(0.3f, knob.value.get(), 1e-6f);
		// Dragging to x 200 gives a fraction of 2, which clamps to 1; RIGHT (key 22) then cannot
		// go past 1.
		knob.touchDragged(200, 5);
		assertTrue(knob.keyDown(22));
		assertEquals(1f, knob.value.get(), 1e-6f);
		// LEFT and DOWN each step down once: 1 becomes 0.8.
		knob.keyDown(21);
		knob.keyDown(20);
		assertEquals(0.8f, knob.value.get(), 1e-6f);
		// Now the knob is taller than wide, so it is vertical: py 0 gives (0 + 100 - 0) / 100 = 1.
		knob.setBounds(0, 0, 20, 100);
		knob.touchDown(5, 0);
		knob.keyDown(19);
		assertEquals(1f, knob.value.get(), 1e-6f);
		knob.setEnabled(false);
		// While disabled, both touch and key calls return false and the value stays at 1.
		assertFalse(knob.touchDown(5, 100) || knob.keyDown(21));
		assertEquals(1f, knob.value.get(), 1e-6f);
	}
}
