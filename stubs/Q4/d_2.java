// Stand-in for Firebase Firestore: FieldMask, the field paths a patch writes (or deletes when absent from its data).
package Q4;

import java.util.Set;

import model.DocumentFieldPath;

public class d_2 {
    public final Set<DocumentFieldPath> mask;

    public d_2(Set<DocumentFieldPath> mask) {
        this.mask = mask;
    }
}
