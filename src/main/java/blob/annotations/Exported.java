package blob.annotations;

/** Marks a class that other apps call. */
public @interface Exported {
}
