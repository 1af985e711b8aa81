// Stand-in for Firebase Firestore: Query (where adds a filter; get runs it).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

import core.CoreQuery;
import model.DocumentFieldPath;

public class Query {
    public final CoreQuery query;
    public final FirebaseFirestore firestore;

    public Query(CoreQuery query, FirebaseFirestore firestore) {
        this.query = query;
        this.firestore = firestore;
    }

    public Query where(Filter.UnaryFilter filter) {
        List<Filter.UnaryFilter> filters = new ArrayList<>(query.filters);
        filters.add(filter);
        return new Query(new CoreQuery(query.path, filters, query.explicitSortOrder, query.limit), firestore);
    }

    public Task<QuerySnapshot> get() {
        return firestore.client.run(query);
    }

    /** With an inequality filter, the first orderBy must be on the same field. */
    public static void d(DocumentFieldPath orderBy, DocumentFieldPath inequality) {
        if (!orderBy.equals(inequality)) {
            throw new IllegalArgumentException("Invalid query. The first orderBy() must be on the inequality field '"
                    + inequality + "', not on '" + orderBy + "'.");
        }
    }
}
