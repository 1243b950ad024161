package blob.graphics;

/** The stage's camera. */
public final class StageCamera {
}
