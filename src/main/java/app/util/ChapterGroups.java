package app.util;

import android.app.Activity;

import java.util.ArrayList;

import notes.NoteGroup;

/**
 * Helpers for the note screens and the question grid.
 */
public final class ChapterGroups {
    /**
     * Adds the finished group and hands back an empty list for the next group's notes.
     */
    public static ArrayList addGroup(ArrayList groups, NoteGroup group) {
        groups.add(group);
        return new ArrayList();
    }

    /**
     * A grid tap acts only while the quiz screen is still running.
     */
    public static boolean isActive(Activity activity) {
        return !activity.isFinishing();
    }
}
