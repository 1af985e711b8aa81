// Stand-in for Firebase Firestore: SetOptions (DEFAULT replaces the document, MERGE_ALL_FIELDS merges into it).
package com.google.firebase.firestore;

public final class SetOptions {
    public static final SetOptions DEFAULT = new SetOptions(false);
    public static final SetOptions MERGE_ALL_FIELDS = new SetOptions(true);

    public final boolean merge;

    private SetOptions(boolean merge) {
        this.merge = merge;
    }
}
