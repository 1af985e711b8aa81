package notes;

import java.util.ArrayList;

/**
 * A titled group of notes, shown as one expandable row.
 */
public final class NoteGroup {
    public final String title;
    public final ArrayList<NoteItem> items;

    public NoteGroup(String title, ArrayList<NoteItem> items) {
        this.title = title;
        this.items = items;
    }
}
