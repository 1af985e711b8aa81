// Stand-in for Firebase Firestore: Precondition of a mutation (NONE: no condition; exists true: the document must exist).
package mutation;

import model.ObjectValue;
import time.Timestamp;

public class Precondition {
    public static final Precondition NONE = new Precondition(null, null);

    public final Boolean exists;

    /** Update times are not kept by this store, so only exists is checked. */
    public Precondition(Timestamp updateTime, Boolean exists) {
        this.exists = exists;
    }

    public boolean isValidFor(ObjectValue document) {
        return exists == null || exists == (document != null);
    }
}
