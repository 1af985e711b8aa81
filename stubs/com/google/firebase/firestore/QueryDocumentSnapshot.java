// Stand-in for Firebase Firestore: QueryDocumentSnapshot, a document found by a query (it always exists).
package com.google.firebase.firestore;

import model.DocumentKey;
import model.ObjectValue;

public class QueryDocumentSnapshot extends DocumentSnapshot {
    public QueryDocumentSnapshot(DocumentKey key, ObjectValue document) {
        super(key, document);
    }
}
