// Stand-in for Firebase Firestore: FieldMask, the readable name of Q4.d_2.
package mutation;

import java.util.Set;

import model.DocumentFieldPath;

public final class FieldMask extends Q4.d_2 {
    public FieldMask(Set<DocumentFieldPath> mask) {
        super(mask);
    }
}
