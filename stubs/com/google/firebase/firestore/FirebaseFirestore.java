// Stand-in for Firebase Firestore: FirebaseFirestore, one in-memory document store per process
// (its data reader and the client that holds the documents).
package com.google.firebase.firestore;

import core.FirestoreClient;
import model.BasePath;
import store.UserDataReader;

public final class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    public final UserDataReader userDataReader = new UserDataReader();
    public final FirestoreClient client = new FirestoreClient();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    /** For tests and the start example: forgets every document. */
    public static void reset() {
        INSTANCE.client.clear();
    }

    /** Reads and writes fail until reset(), as without a connection. */
    public void disableNetwork() {
        client.networkEnabled = false;
    }

    /** Client set-up; the in-memory client needs none. */
    public void ensureClientConfigured() {
    }

    /** A collection by its slash-separated path, e.g. "USERS" or "USERS/uid/USER_DATA". */
    public CollectionReference collection(String path) {
        return new CollectionReference(BasePath.of(path), this);
    }
}
