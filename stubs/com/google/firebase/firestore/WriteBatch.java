// Stand-in for Firebase Firestore: WriteBatch, the mutations to commit together.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Map;

import mutation.Mutation;
import mutation.Precondition;

public final class WriteBatch {
    public final ArrayList<Mutation> mutations = new ArrayList<>();
    public boolean committed;
    public final FirebaseFirestore firestore;

    public WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    /** Adds a set of the document with the data, overwriting it (SetOptions.DEFAULT) or merging into it (SetOptions.MERGE_ALL_FIELDS). */
    public WriteBatch set(DocumentReference document, Map<String, Object> data, SetOptions options) {
        if (document.firestore != firestore) {
            throw new IllegalArgumentException("Provided document reference is from a different Cloud Firestore instance.");
        }
        if (committed) {
            throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
        }
        mutations.add(firestore.userDataReader.parseSetData(data, options).toMutation(document.key, Precondition.NONE));
        return this;
    }
}
