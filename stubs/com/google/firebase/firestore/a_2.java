// Stand-in for Firebase Firestore: DocumentReference (a: key, b: the Firestore; a(..) subcollection, b() get,
// c(..) update, which fails when the document does not exist).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.Map;

import K4.DocumentSnapshot;
import P4.i_2;
import Q4.m_2;

public class a_2 {
    public final i_2 a;
    public final FirebaseFirestore b;

    public a_2(i_2 key, FirebaseFirestore firestore) {
        this.a = key;
        this.b = firestore;
    }

    public CollectionReference a(String path) {
        return new CollectionReference(a.path.child(path), b);
    }

    public Task<DocumentSnapshot> b() {
        return b.i.get(a);
    }

    public Task<Void> c(Map<String, Object> data) {
        return b.i.b(Collections.singletonList(b.g.h(data).toMutation(a, new m_2(null, true))));
    }
}
