package blob.catalog;

/** Something a licence flag unlocks. */
public interface Licensable {
	int licenseFlag();
}
