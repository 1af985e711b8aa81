// Stand-in for Firebase Firestore: FieldPath, the form QuizStore names (see K4.FieldPath).
package store;

import java.util.Collections;

import model.DocumentFieldPath;

public final class FieldPath extends K4.FieldPath {
    private FieldPath(DocumentFieldPath internalPath) {
        super(internalPath);
    }

    public static FieldPath of(String fieldName) {
        return new FieldPath(new DocumentFieldPath(Collections.singletonList(fieldName)));
    }
}
