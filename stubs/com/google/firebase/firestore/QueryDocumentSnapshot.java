// Stand-in for Firebase Firestore: QueryDocumentSnapshot, a document found by a query (it always exists).
package com.google.firebase.firestore;

import P4.i_2;
import P4.n_2;

public class QueryDocumentSnapshot extends DocumentSnapshot {
    public QueryDocumentSnapshot(i_2 key, n_2 document) {
        super(key, document);
    }
}
