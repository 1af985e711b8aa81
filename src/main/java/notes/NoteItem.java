package notes;

/**
 * One entry of a note list: the title shown and the PDF it opens.
 */
public final class NoteItem {
    public final String title;
    public final String url;

    public NoteItem(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
