// Stand-in for Firebase Firestore: FieldFilter's operator, the form QuizStore names.
package core;

public final class FieldFilter {
    private FieldFilter() {
    }

    public enum Operator {
        GREATER_THAN
    }
}
