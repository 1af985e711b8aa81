// Stand-in for Firebase Firestore: a field transform (FieldValue increment) applied after a write.
package mutation;

import model.ObjectValue;
import model.DocumentFieldPath;
import proto.Value;

public final class FieldTransform {
    public final DocumentFieldPath path;
    /** A Long or a Double. */
    public final Number operand;

    public FieldTransform(DocumentFieldPath path, Number operand) {
        this.path = path;
        this.operand = operand;
    }

    /** Adds the operand to a number field; a missing or non-number field becomes the operand. */
    public void apply(ObjectValue document) {
        Object current = document.get(path);
        Object result = operand;
        if (current instanceof Long && operand instanceof Long) {
            result = (Long) current + (Long) operand;
        } else if (current instanceof Number) {
            result = ((Number) current).doubleValue() + operand.doubleValue();
        }
        document.set(path, new Value(result));
    }
}
