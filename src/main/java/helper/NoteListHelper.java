package helper;

import java.util.ArrayList;

import notes.NoteItem;

/**
 * Adds one note (a title and the PDF it opens) to the list being filled for a group.
 */
public final class NoteListHelper {
    public static void addItem(String title, String url, ArrayList list) {
        list.add(new NoteItem(title, url));
    }
}
