// Stand-in for Firebase Firestore: DocumentReference, the readable form (see a_2).
package com.google.firebase.firestore;

import model.DocumentKey;

public final class DocumentReference extends a_2 {
    public final DocumentKey key;
    public final FirebaseFirestore firestore;

    public DocumentReference(DocumentKey key, FirebaseFirestore firestore) {
        super(key, firestore);
        this.key = key;
        this.firestore = firestore;
    }

    public CollectionReference collection(String path) {
        return a(path);
    }
}
