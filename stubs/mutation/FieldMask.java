// Stand-in for Firebase Firestore: FieldMask, the field paths a patch writes (or deletes when absent from its data).
package mutation;

import java.util.Set;

import model.DocumentFieldPath;

public class FieldMask {
    public final Set<DocumentFieldPath> mask;

    public FieldMask(Set<DocumentFieldPath> mask) {
        this.mask = mask;
    }
}
