// Stand-in for Firebase Firestore: a parsed field value (Long, Double, String, Boolean, Map or null).
package proto;

public final class Value {
    public final Object value;

    public Value(Object value) {
        this.value = value;
    }
}
