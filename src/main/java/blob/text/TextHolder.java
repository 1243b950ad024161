package blob.text;

/** A widget that shows a text. */
public interface TextHolder {
	void setText(String text);
}
