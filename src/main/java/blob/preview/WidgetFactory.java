/*
 * Builds a WidgetCatalog of sample widgets. buildWidgetSet loads the catalog and then registers
 * one factory per short key, and each factory turns a UI context and directive arguments into a
 * configured actor. Factories check args.has(...) to set enabled or lit states and pass leftover
 * tokens to applyTextArgs as the widget's text. The scroll and meter samples are wrapped in
 * LambdaTask, a layout panel whose layoutChildren runs a supplied callback that positions the
 * children.
 */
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

public final class WidgetFactory {

	private static void registerWidgets(final WidgetCatalog catalog) {

		// One range, 0 to 1 in steps of 0.1, is shared by every factory registered here.
		final ValueRange valueRange = new ValueRange(0f, 1f, 0.1f, "Value");

        catalog.register("bg", (ctx, args) -> {
            blob.backgrounds.BackgroundPanel bgpanel = new blob.backgrounds.BackgroundPanel(ctx);
			
			// When args has "area", the text starts at token 1 instead of token 0.
			applyTextArgs(bgpanel, args, args.has("area") ? 1 : 0);
            return bgpanel;
        });

        // The same rule as "bg": the "button" argument moves the start of the label text to token
        // 1.
        catalog.register("btn", (ctx, args) ->
			createButton(ctx, args, args.has("button") ? 1 : 0)
		);

        catalog.register("scroll", (ctx, args) -> {
            ScrollList list = new ScrollList(ctx);
			
			String lorem = "Scroll me";
			list.add(new Label(ctx, lorem));
			list.add(new Label(ctx, lorem));
			list.add(new Label(ctx, lorem));
			list.add(new Label(ctx, lorem));
			list.add(new Label(ctx, lorem));
			// finish is called only after all five labels have been added.
			list.finish();
			
			// Stacks the list's children in a column with an unbounded height, then gives the list
			// itself the panel's current bounds.
			LambdaTask panel = new LambdaTask(ctx, (task) -> {
				Layout col = new ColumnLayout(0, 10);
				Iterator<Actor> iterator = list.iterator();
				while (iterator.hasNext()) {
					col.add(iterator.next());
				}
				col.build().place(task.x, task.y, task.width, Integer.MAX_VALUE);
				list.setBounds(task.x, task.y, task.width, task.height);
			});
			// The callback only positions the list; it is attached as the panel's child here.
			panel.add(list);
            return panel;
        });

        catalog.register("nav", (ctx, args) -> {
			blob.layout.MenuItem nav = new blob.layout.MenuItem(ctx, new blob.layout.MenuLabel("Item"),
				"popup menu-item");

			if (args.has("enabled")) {
				nav.setActive(true);
			}
            return nav;
        });

        catalog.register("indi", (ctx, args) -> {
			Indicator indicator = new Indicator(ctx, "I");
			indicator.setLit(args.has("enabled"));
            return indicator;
        });

        catalog.register("fader", (ctx, args) -> {
			blob.faders.Fader fader = new blob.faders.Fader(ctx);

			applyTextArgs(fader, args, 1);
			// The fader starts at level 0 in the shared range.
			fader.bindLevel(Values.ofFloat(0f, valueRange));
            return fader;
        });

        catalog.register("chs", (ctx, args) -> {
			ChannelEditor editor =
				new ChannelEditor(ctx);
			blob.model.Channel channel = editor.state.channel;

			blob.buttons.ChannelSelector selector = new blob.buttons.ChannelSelector(
				editor.state, editor.state.mixer, ctx);

			blob.spectra.SpectrumSelector spectraSelector = 
				new blob.spectra.SpectrumSelector(ctx, 
					editor.state.palette,
					editor.state.config.colors,
					channel.spectrum, channel, selector);
			// Selects the channel's first slot so the sample shows a selection.
			spectraSelector.select(channel.slots[0], channel, -1);
			
			spectraSelector.setEnabled(args.has("enabled"));

            return spectraSelector;
        });

        catalog.register("meter", (ctx, args) -> {
			blob.model.Channel channel = new ChannelEditor(ctx).state.channel;
			blob.meters.Meter meter = new blob.meters.Meter(ctx, channel);
			// One meter keeps a fresh level source, while the second has its source set to 1, so
			// both the unset and the full states are shown.
			meter.setSource(new blob.levels.LevelSource());
			blob.meters.Meter fullMeter = new blob.meters.Meter(ctx, channel);
			blob.levels.LevelSource fullLevel = new blob.levels.LevelSource();
			fullLevel.setLevel(1f);
			fullMeter.setSource(fullLevel);
			
			blob.meters.MeterButton meterButton = new blob.meters.MeterButton(ctx, meter);
			
			// Lays the two meters and the button out in one row filling the panel; the three
			// widgets are attached as children below.
			blob.panels.Panel panel = new LambdaTask(ctx, (task)-> {
				Layout row = new RowLayout(0, Gaps.DEFAULT);
				row.add(meter);
				row.add(fullMeter);
				row.add(meterButton);
				row.build().place(task.x, task.y, task.width, task.height);
			});
			panel.add(meterButton);
			panel.add(meter);
			panel.add(fullMeter);
            return panel;
        });

        catalog.register("slider", (ctx, args) -> {
            blob.sliders.Slider slider =
				new blob.sliders.Slider(ctx);
			slider.setEnabled(args.has("enabled"));
			slider.bindValue(Values.ofFloat(0.5f, valueRange));
            return slider;
        });

        catalog.register("scbtn", (ctx, args) -> {
            return new blob.buttons.SideColorButton(ctx, "Side color");
        });

        catalog.register("lbl", (ctx, args) -> {
			Label label = new Label(ctx, "Label text");
			applyTextArgs(label, args, 1);
			return label;
        });

        catalog.register("knob", (ctx, args) -> {
			blob.controls.Knob knob = new blob.controls.Knob(ctx);
			knob.bindValue(Values.ofFloat(0.5f, valueRange));
            return knob;
        });
    }

    public static WidgetCatalog buildWidgetSet()
            throws AssetException, IOException {
        WidgetCatalog catalog = new WidgetCatalog();
		catalog.load();
		registerWidgets(catalog);
        return catalog;
    }

    /**
     * Unlike the "knob" factory, this applies the directive arguments to the knob before binding
     * its value, and it uses its own range.
     */
    public static blob.controls.Knob createKnob(
		UiContext ctx, Directive.Args args) {

		final ValueRange valueRange = new ValueRange(0f, 1f, 0.1f, "Value");

		blob.controls.Knob knob = new blob.controls.Knob(ctx);

		knob.applyArgs(args);
		knob.bindValue(Values.ofFloat(0.5f, valueRange));
		return knob;
	}

	/**
	 * Tokens from index i onward become the label; with too few tokens, "Button" stays. The click
	 * handler does nothing, and the checked state is bound to false.
	 */
	public static blob.buttons.TextButton createButton(
		UiContext ctx, Directive.Args args, int i) {
		blob.buttons.TextButton btn = new blob.buttons.TextButton(ctx, "Button");
		applyTextArgs(btn, args, i);
		
		btn.setOnClick(button -> {});
		btn.bindChecked(Values.ofBoolean(Boolean.FALSE));
		return btn;
	}

	/**
	 * Leaves the control unchanged when it is not a TextHolder or has no token at index i or
	 * beyond. For example, with i = 1 and three tokens, tokens 1 and 2 are joined with " " and set
	 * as the text.
	 */
	private static void applyTextArgs(
		Actor control, Directive.Args args, int i) {

		if (!(control instanceof blob.text.TextHolder)) {
			return;
		}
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
	 * A layout panel whose layoutChildren runs the given callback with the panel itself, so
	 * factories can place children using its x, y, width and height.
	 */
	static final class LambdaTask extends blob.panels.LayoutPanel {
	
		private final Callbacks.Action<LambdaTask> callback;
	
		public LambdaTask(UiContext ctx,
		Callbacks.Action<LambdaTask> callback) {
			super(ctx);
			this.callback = callback;
		}
	
		@Override
		public final void layoutChildren() {
			callback.exec(this);
		}
	}
}
