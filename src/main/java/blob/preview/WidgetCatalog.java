/*
 * Maps directive names to widget factories and loads directives from a preview.txt resource found
 * next to the class. create looks up a directive's factory by name and hands it the args, so every
 * name must be registered before create meets it.
 */
package blob.preview;

import blob.assets.AssetException;
import blob.markup.Directive;
import blob.scene.Actor;
import blob.ui.UiContext;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The preview's directives and their widget factories. */
public final class WidgetCatalog {
	public interface Factory {
		Actor create(UiContext ctx, Directive.Args args);
	}

	public final List<Directive> directives = new ArrayList<>();
	private final Map<String, Factory> factories = new HashMap<>();

	public void register(String name, Factory factory) {
		// Registering the same name again replaces the earlier factory.
		factories.put(name, factory);
	}

	public void load() throws AssetException, IOException {
		// A relative name, so it resolves inside this class's package folder on the classpath.
		InputStream in = WidgetCatalog.class.getResourceAsStream("preview.txt");
		if (in == null) {
			throw new AssetException("Missing preview.txt");
		}
		// try-with-resources on the existing variable closes the stream even when reading fails.
		try (in) {
			// Splitting only on \n leaves a trailing \r on CRLF lines, and the trim inside
			// Directive.parse removes it.
			for (String line : new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).split("\n")) {
				// Blank lines are skipped instead of being parsed, so they never reach a factory
				// lookup.
				if (!line.isBlank()) {
					directives.add(Directive.parse(line));
				}
			}
		}
	}

	public Actor create(UiContext ctx, Directive directive) throws AssetException {
		Factory factory = factories.get(directive.name);
		// An unknown name fails with a message naming the widget instead of returning null.
		if (factory == null) {
			throw new AssetException("Unknown widget " + directive.name);
		}
		return factory.create(ctx, directive.args);
	}
}
