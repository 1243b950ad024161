package blob.console;

import java.io.BufferedReader;
import java.io.IOException;

/** Stand-in for the window and input devices: a fixed screen fed typed lines. */
public final class ConsoleHost implements blob.platform.Graphics {
	public final blob.platform.InputMultiplexer input = new blob.platform.InputMultiplexer();
	private final BufferedReader in;

	public ConsoleHost(java.io.InputStream in) {
		this.in = new BufferedReader(new java.io.InputStreamReader(in));
		blob.platform.Platform.graphics = this;
	}

	@Override
	public int getWidth() {
		// Fixed at 480 by 800 here, whereas a real window reports its current size.
		return 480;
	}

	@Override
	public int getHeight() {
		return 800;
	}

	/** False at the end of input. */
	public boolean readLine() throws IOException {
		String line = in.readLine();
		if (line == null) {
			return false;
		}
		String[] w = (line.trim() + " 0 0").split("\\s+");
		int a = w[1].matches("-?\\d+") ? Integer.parseInt(w[1]) : 0, b = Integer.parseInt(w[2]);
		switch (w[0]) {
			case "keydown" -> input.keyDown(a);
			case "keyup" -> input.keyUp(a);
			case "type" -> input.keyTyped(w[1].charAt(0));
			case "touch" -> input.touchDown(a, b, 0, 0);
			case "drag" -> input.touchDragged(a, b, 0);
			case "release" -> input.touchUp(a, b, 0, 0);
			case "move" -> input.mouseMoved(a, b);
			case "scroll" -> input.scrolled(a, b);
		}
		return true;
	}
}
