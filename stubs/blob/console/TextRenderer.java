package blob.console;

import blob.scene.Actor;

import java.io.PrintStream;

/** Stand-in for the graphics renderer: prints the scene as text. */
public final class TextRenderer implements blob.render.Renderer<PrintStream> {
	private static final String[] SHOWN = {"text", "label", "value", "checked", "lit", "active", "source", "scroll"};
	private final PrintStream out;

	public TextRenderer(PrintStream out) {
		this.out = out;
	}

	@Override
	public void render(blob.app.AppRoot root) {
		out.println("-- menu " + (root.menuOpen ? "open" : "closed"));
		print(root.getScene().content, "");
	}

	private void print(Actor actor, String indent) {
		StringBuilder line = new StringBuilder(indent + actor.getClass().getSimpleName() + " " + actor.x + "," + actor.y
			+ " " + actor.width + "x" + actor.height + (actor.enabled ? "" : " disabled"));
		for (String name : SHOWN) {
			try {
				Object shown = actor.getClass().getField(name).get(actor);
				if (shown instanceof blob.values.Value) {
					shown = ((blob.values.Value<?>) shown).get();
				} else if (shown instanceof blob.levels.LevelSource) {
					shown = "level " + ((blob.levels.LevelSource) shown).level;
				}
				line.append(' ').append(name).append('=').append(shown);
			} catch (ReflectiveOperationException e) {
				// not shown
			}
		}
		out.println(line);
		if (actor instanceof blob.scene.Group) {
			((blob.scene.Group) actor).children.forEach(child -> print(child, indent + "  "));
		}
	}
}
