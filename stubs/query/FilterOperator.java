// Stand-in for Firebase Firestore: FieldFilter's operator, the form StartTestActivity names.
package query;

public final class FilterOperator {
    private FilterOperator() {
    }

    public enum Operator {
        EQUAL
    }
}
