/*
 * Parses one markup line into a name, its first whitespace-separated word, and args holding the
 * remaining words in order.
 */
package blob.markup;

import java.util.Arrays;

/** A line of preview markup. */
public final class Directive {
	public final String name;
	public final Args args;

	private Directive(String[] words) {
		name = words[0];
		args = new Args(Arrays.copyOfRange(words, 1, words.length));
	}

	public static Directive parse(String line) {
		// Trimming first keeps a leading word from being empty; "knob  enabled" gives the name
		// knob and the args [enabled].
		return new Directive(line.trim().split("\\s+"));
	}

	public static final class Args {
		public final String[] tokens;

		Args(String[] tokens) {
			this.tokens = tokens;
		}

		public boolean has(String token) {
			// An exact, case-sensitive match, found by a linear scan over the tokens.
			return Arrays.asList(tokens).contains(token);
		}
	}
}
