// Stand-in for Firebase Firestore: FieldPath, the form StartTestActivity names (see K4.FieldPath).
package model;

public final class FieldPath extends K4.FieldPath {
    private FieldPath(DocumentFieldPath internalPath) {
        super(internalPath);
    }

    public static FieldPath of(String fieldName) {
        return new FieldPath(new DocumentFieldPath(java.util.Collections.singletonList(fieldName)));
    }
}
