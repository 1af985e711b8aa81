// Stand-in for Firebase Firestore: CollectionReference, a query over a collection's documents that also names them.
package com.google.firebase.firestore;

import java.util.ArrayList;

import core.CoreQuery;
import model.BasePath;
import model.DocumentKey;

public final class CollectionReference extends Query {
    public CollectionReference(BasePath path, FirebaseFirestore firestore) {
        super(new CoreQuery(path, new ArrayList<>(), new ArrayList<>(), -1L), firestore);
    }

    public DocumentReference document(String id) {
        return new DocumentReference(new DocumentKey(query.path.child(id)), firestore);
    }
}
