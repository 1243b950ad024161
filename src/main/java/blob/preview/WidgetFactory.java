package blob.preview;

import blob.assets.AssetException;
import blob.core.Gaps;
import blob.indicators.Indicator;
import blob.labels.Label;
import blob.layouts.ColumnLayout;
import blob.layouts.Layout;
import blob.layouts.RowLayout;
import blob.lists.ScrollList;
import blob.markup.Directive;
import blob.panels.ChannelEditor;
import blob.params.ValueRange;
import blob.scene.Actor;
import blob.ui.UiContext;
import blob.util.Callbacks;
import blob.util.Strings;
import blob.values.Values;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Registers the preview widgets by directive name on a WidgetCatalog.
 */
public final class WidgetFactory {

	private static void registerWidgets(final WidgetCatalog assetScan) {

		// One range, 0 to 1 in steps of 0.1, shared by every widget registered below.
		final ValueRange valueRange = new ValueRange(0f, 1f, 0.1f, "Value");

        assetScan.register("bg", (ctx, args) -> {
            blob.backgrounds.BackgroundPanel bgpanel = new blob.backgrounds.BackgroundPanel(ctx);
			
			// When "area" is present the first token is skipped, and text starts at token 1.
			applyTextArgs(bgpanel, args, args.has("area") ? 1 : 0);
            return bgpanel;
        });

        assetScan.register("btn", (ctx, args) ->
			createButton(ctx, args, args.has("button") ? 1 : 0)
		);

        assetScan.register("scroll", (ctx, args) -> {
            ScrollList list = new ScrollList(ctx);
			
			String lorem = "Scroll me";
			list.add(new Label(ctx, lorem));
			list.add(new Label(ctx, lorem));
			list.add(new Label(ctx, lorem));
			list.add(new Label(ctx, lorem));
			list.add(new Label(ctx, lorem));
			list.finish();
			
			// The panel lays out its children through the callback on each layout pass.
			LambdaTask g = new LambdaTask(ctx, (task) -> {
				Layout col = new ColumnLayout(0, 10);
				Iterator iterator = list.iterator();
				while (iterator.hasNext()) {
					col.add((Actor) iterator.next());
				}
				// The column gets unlimited height so every label keeps its full size, while the
				// list itself is clipped to the panel bounds.
				col.build().place(task.x, task.y, task.width, Integer.MAX_VALUE);
				list.setBounds(task.x, task.y, task.width, task.height);
			});
			g.add(list);
            return g;
        });

        assetScan.register("nav", (ctx, args) -> {
			blob.layout.MenuItem nav = new blob.layout.MenuItem(ctx, new blob.layout.MenuLabel("Item"),
				"popup menu-item");

			if (args.has("enabled")) {
				nav.setActive(true);
			}
            return nav;
        });

        assetScan.register("indi", (ctx, args) -> {
			Indicator indicator = new Indicator(ctx, "I");
			indicator.setLit(args.has("enabled"));
            return indicator;
        });

        assetScan.register("fader", (ctx, args) -> {
			blob.faders.Fader fader = new blob.faders.Fader(ctx);

			applyTextArgs(fader, args, 1);
			fader.bindLevel(Values.ofFloat(0f, valueRange));
            return fader;
        });

        assetScan.register("chs", (ctx, args) -> {
			ChannelEditor selChsEditor =
				new ChannelEditor(ctx);
			blob.model.Channel em = selChsEditor.state.channel;

			blob.buttons.ChannelSelector selector = new blob.buttons.ChannelSelector(
				selChsEditor.state, selChsEditor.state.mixer, ctx);

			blob.spectra.SpectrumSelector spectraSelector = 
				new blob.spectra.SpectrumSelector(ctx, 
					selChsEditor.state.palette,
					selChsEditor.state.config.colors,
					em.spectrum, em, selector);
			// This needs at least one slot on the editor's channel, or the index throws.
			spectraSelector.select(em.slots[0], em, -1);
			
			spectraSelector.setEnabled(args.has("enabled"));

            return spectraSelector;
        });

        assetScan.register("meter", (ctx, args) -> {
			blob.model.Channel cf = new ChannelEditor(ctx).state.channel;
			blob.meters.Meter sr = new blob.meters.Meter(ctx, cf);
			sr.setSource(new blob.levels.LevelSource());
			blob.meters.Meter sr2 = new blob.meters.Meter(ctx, cf);
			blob.levels.LevelSource max = new blob.levels.LevelSource();
			// The second meter is driven at level 1 so both the empty and the full display are
			// shown.
			max.setLevel(1f);
			sr2.setSource(max);
			
			blob.meters.MeterButton psbutton = new blob.meters.MeterButton(ctx, sr);
			
			blob.panels.Panel g = new LambdaTask(ctx, (task)-> {
				Layout row = new RowLayout(0, Gaps.DEFAULT);
				row.add(sr);
				row.add(sr2);
				row.add(psbutton);
				row.build().place(task.x, task.y, task.width, task.height);
			});
			// Children must be added to be drawn. The layout callback only positions them.
			g.add(psbutton);
			g.add(sr);
			g.add(sr2);
            return g;
        });

        assetScan.register("slider", (ctx, args) -> {
            blob.sliders.Slider slider =
				new blob.sliders.Slider(ctx);
			slider.setEnabled(args.has("enabled"));
			slider.bindValue(Values.ofFloat(0.5f, valueRange));
            return slider;
        });

        assetScan.register("scbtn", (ctx, args) -> {
            return new blob.buttons.SideColorButton(ctx, "Side color");
        });

        assetScan.register("lbl", (ctx, args) -> {
			Label t = new Label(ctx, "Label text");
			applyTextArgs(t, args, 1);
			return t;
        });

        assetScan.register("knob", (ctx, args) -> {
			blob.controls.Knob knob = new blob.controls.Knob(ctx);
			knob.bindValue(Values.ofFloat(0.5f, valueRange));
            return knob;
        });
    }

    public static WidgetCatalog buildWidgetSet()
            throws AssetException, IOException {
        WidgetCatalog de = new WidgetCatalog();
		// The catalog is loaded before any widget is registered.
		de.load();
		registerWidgets(de);
        return de;
    }

    public static blob.controls.Knob createKnob(
		UiContext ctx, Directive.Args args) {

		final ValueRange valueRange = new ValueRange(0f, 1f, 0.1f, "Value");

		blob.controls.Knob knob = new blob.controls.Knob(ctx);

		knob.applyArgs(args);
		knob.bindValue(Values.ofFloat(0.5f, valueRange));
		return knob;
	}

	public static blob.buttons.TextButton createButton(
		UiContext ac, Directive.Args args, int i) {
		blob.buttons.TextButton btn = new blob.buttons.TextButton(ac, "Button");
		applyTextArgs(btn, args, i);
		
		// A no-op handler keeps clicks harmless in the preview.
		btn.setOnClick(clicks -> {});
		btn.bindChecked(Values.ofBoolean(Boolean.FALSE));
		return btn;
	}

	private static void applyTextArgs(
		Actor control, Directive.Args args, int i) {

		if (!(control instanceof blob.text.TextHolder)) {
			return;
		}
		// Controls that are not TextHolders, and too few tokens, leave the default text. For
		// example, tokens ["x","Hello","world"] with i=1 give "Hello world".
		if (args.tokens.length <= i) {
			return;
		}
		blob.text.TextHolder textConsumer =
			(blob.text.TextHolder) control;
		String[] items = Arrays.copyOfRange(args.tokens, i, args.tokens.length);
		String content = Strings.join(" ", Arrays.asList(items));

		textConsumer.setText(content);
	}

	/**
	 * A layout panel whose layout is supplied as a lambda.
	 */
	static final class LambdaTask extends blob.panels.LayoutPanel {
	
		private final Callbacks.Action<LambdaTask> callback;
	
		public LambdaTask(UiContext ac,
		Callbacks.Action<LambdaTask> callback) {
			super(ac);
			this.callback = callback;
		}
	
		@Override
		public final void layoutChildren() {
			callback.exec(this);
		}
	}
}
