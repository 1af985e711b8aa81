// Stand-in for Firebase Firestore: WriteBatch (b: mutations, c: committed, d: the Firestore).
package C1;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.a_2;

import java.util.ArrayList;
import java.util.Map;

import K4.t_2;
import Q4.Mutation;
import Q4.m_2;

public final class j_2 {
    public final ArrayList<Mutation> b = new ArrayList<>();
    public boolean c;
    public final FirebaseFirestore d;

    public j_2(FirebaseFirestore firestore) {
        this.d = firestore;
    }

    /** Adds a set of the document with the data, overwriting it (t_2.b) or merging into it (t_2.c). */
    public j_2 g(a_2 document, Map<String, Object> data, t_2 options) {
        if (document.b != d) {
            throw new IllegalArgumentException("Provided document reference is from a different Cloud Firestore instance.");
        }
        if (c) {
            throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
        }
        b.add(d.g.parseSetData(data, options).toMutation(document.a, m_2.c));
        return this;
    }
}
