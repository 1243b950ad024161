/*
 * Accepts files whose name ends with the given text; the match is case-sensitive and no dot is
 * added.
 */
package blob.files;

/** Files by extension. */
public final class ExtensionFilter implements java.io.FileFilter {
	private final String extension;

	public ExtensionFilter(String extension) {
		this.extension = extension;
	}

	@Override
	public boolean accept(java.io.File file) {
		return file.getName().endsWith(extension);
	}
}
