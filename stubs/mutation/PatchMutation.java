// Stand-in for Firebase Firestore: PatchMutation, the readable name of Q4.l_2.
package mutation;

import java.util.List;

import model.DocumentKey;
import model.ObjectValue;

public final class PatchMutation extends Q4.l_2 {
    public PatchMutation(DocumentKey key, ObjectValue value, FieldMask mask, Precondition precondition, List transforms) {
        super(key, value, mask, precondition, transforms);
    }
}
