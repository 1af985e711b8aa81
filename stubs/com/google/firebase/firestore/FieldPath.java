// Stand-in for Firebase Firestore: FieldPath, a field named by its segments (no dot splitting).
package com.google.firebase.firestore;

import java.util.Collections;

import model.DocumentFieldPath;

public class FieldPath {
    public final DocumentFieldPath internalPath;

    private FieldPath(DocumentFieldPath internalPath) {
        this.internalPath = internalPath;
    }

    public static FieldPath of(String fieldName) {
        return new FieldPath(new DocumentFieldPath(Collections.singletonList(fieldName)));
    }
}
