// Stand-in for Firebase Firestore: QueryDocumentSnapshot, the readable name (see K4.QueryDocumentSnapshot).
package store;

import P4.i_2;
import P4.n_2;

public final class QueryDocumentSnapshot extends K4.QueryDocumentSnapshot {
    public QueryDocumentSnapshot(i_2 key, n_2 document) {
        super(key, document);
    }
}
