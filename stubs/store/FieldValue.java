// Stand-in for Firebase Firestore: FieldValue sentinels (increment, delete) written inside update or set data.
package store;

public final class FieldValue {
    private FieldValue() {
    }

    /** Adds its operand to the field's number (a missing field becomes the operand). */
    public static final class IncrementValue {
        public final Number operand;

        public IncrementValue(Number operand) {
            this.operand = operand;
        }
    }

    /** Removes the field (in update and merge data). */
    public static final class DeleteValue {
    }
}
