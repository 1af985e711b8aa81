// Stand-in for Firebase Firestore: DocumentReference (its key and Firestore; update fails when the document
// does not exist).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.Map;

import mutation.Precondition;
import model.DocumentKey;

/**
 * Unlike Firestore's DocumentReference, this has no set, delete or getId, and key and firestore
 * are public fields.
 */
public final class DocumentReference {
    public final DocumentKey key;
    public final FirebaseFirestore firestore;

    public DocumentReference(DocumentKey key, FirebaseFirestore firestore) {
        this.key = key;
        this.firestore = firestore;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(key.path.child(path), firestore);
    }

    public Task<DocumentSnapshot> get() {
        return firestore.client.get(key);
    }

    public Task<Void> update(Map<String, Object> data) {
        return firestore.client.write(Collections.singletonList(firestore.userDataReader.parseUpdateData(data).toMutation(key, new Precondition(null, true))));
    }
}
