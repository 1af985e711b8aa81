// Stand-in for Firebase Firestore: QuerySnapshot, the documents a query found, in the query's order.
package K4;

import java.util.Iterator;
import java.util.List;

public class QuerySnapshot {
    public final List<? extends QueryDocumentSnapshot> documents;

    public QuerySnapshot(List<? extends QueryDocumentSnapshot> documents) {
        this.documents = documents;
    }

    /** Raw, so the same snapshot iterates as K4 and as store QueryDocumentSnapshots (store.QuerySnapshot). */
    @SuppressWarnings("rawtypes")
    public Iterator iterator() {
        return documents.iterator();
    }
}
