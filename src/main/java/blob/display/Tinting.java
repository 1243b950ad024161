package blob.display;

/** The stage's colour tint. */
public final class Tinting {
}
