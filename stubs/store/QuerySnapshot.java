// Stand-in for Firebase Firestore: QuerySnapshot, the readable name (see K4.QuerySnapshot); iterable in for loops.
package store;

import java.util.List;

public final class QuerySnapshot extends K4.QuerySnapshot implements Iterable<QueryDocumentSnapshot> {
    public QuerySnapshot(List<QueryDocumentSnapshot> documents) {
        super(documents);
    }
}
