// Stand-in for Firebase Firestore: FieldFilter's operator.
package core;

public final class FieldFilter {
    private FieldFilter() {
    }

    public enum Operator {
        EQUAL,
        GREATER_THAN
    }
}
