// Stand-in for Firebase Firestore: PatchMutation, writes the masked fields and keeps the others.
package mutation;

import java.util.List;

import model.DocumentKey;
import model.ObjectValue;
import model.DocumentFieldPath;
import proto.Value;

public class PatchMutation extends Mutation {
    public final ObjectValue value;
    public final FieldMask mask;

    public PatchMutation(DocumentKey key, ObjectValue value, FieldMask mask, Precondition precondition, List transforms) {
        super(key, precondition, transforms);
        this.value = value;
        this.mask = mask;
    }

    @Override
    protected ObjectValue applyTo(ObjectValue current) {
        // The precondition is not checked here, while Firestore's PatchMutation leaves the
        // document unchanged when it fails.
        ObjectValue document = current == null ? new ObjectValue() : current.copy();
        for (DocumentFieldPath path : mask.mask) {
            Object newValue = value.get(path);
            if (newValue != null) {
                document.set(path, new Value(newValue));
            } else {
                document.delete(path);
            }
        }
        return document;
    }
}
