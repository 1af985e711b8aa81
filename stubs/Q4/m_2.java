// Stand-in for Firebase Firestore: Precondition of a mutation (c: none; exists true: the document must exist).
package Q4;

import P4.n_2;
import time.Timestamp;

public class m_2 {
    public static final m_2 c = new m_2(null, null);

    public final Boolean exists;

    /** Update times are not kept by this store, so only exists is checked. */
    public m_2(Timestamp updateTime, Boolean exists) {
        this.exists = exists;
    }

    public boolean isValidFor(n_2 document) {
        return exists == null || exists == (document != null);
    }
}
