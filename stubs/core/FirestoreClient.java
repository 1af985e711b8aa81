// Stand-in for Firebase Firestore: FirestoreClient, holding the documents in memory. Writes apply at once and
// atomically (all or none); every task completes on the main looper.
package core;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.google.firebase.firestore.DocumentSnapshot;
import model.DocumentKey;
import model.ObjectValue;
import mutation.Mutation;
import core.CoreQuery;
import model.BasePath;
import model.DocumentKey;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

public final class FirestoreClient {
    /** Documents by slash-separated path, in path order. */
    private final TreeMap<String, ObjectValue> documents = new TreeMap<>();
    /** While false, reads and writes fail as they do on a device without a connection. */
    public boolean networkEnabled = true;

    public synchronized void clear() {
        documents.clear();
        networkEnabled = true;
    }

    private static Exception offline() {
        return new IllegalStateException("UNAVAILABLE: Failed to reach the server because the client is offline.");
    }

    /** Fails, writing nothing, when a precondition does not hold (update of a missing document). */
    public synchronized Task<Void> write(List<?> mutations) {
        // Offline writes fail here at once; the library applies them to its local cache and
        // completes the task only when the server accepts them.
        if (!networkEnabled) {
            return complete(null, offline());
        }
        Map<String, ObjectValue> written = new HashMap<>();
        for (Object item : mutations) {
            Mutation mutation = (Mutation) item;
            String path = mutation.key.path.toString();
            ObjectValue current = written.containsKey(path) ? written.get(path) : documents.get(path);
            if (!mutation.precondition.isValidFor(current)) {
                return complete(null, new IllegalStateException(current == null
                        ? "NOT_FOUND: No document to update: " + path : "ALREADY_EXISTS: Document already exists: " + path));
            }
            written.put(path, mutation.apply(current));
        }
        for (Map.Entry<String, ObjectValue> entry : written.entrySet()) {
            if (entry.getValue() == null) {
                documents.remove(entry.getKey());
            } else {
                documents.put(entry.getKey(), entry.getValue());
            }
        }
        return complete(null, null);
    }

    public synchronized Task<DocumentSnapshot> get(DocumentKey key) {
        // Offline gets fail here; the library may answer from its cache instead.
        if (!networkEnabled) {
            return complete(null, offline());
        }
        return complete(new DocumentSnapshot(key, documents.get(key.path.toString())), null);
    }

    public synchronized Task<QuerySnapshot> run(CoreQuery query) {
        if (!networkEnabled) {
            return complete(null, offline());
        }
        String prefix = query.path + "/";
        List<QueryDocumentSnapshot> found = new ArrayList<>();
        for (Map.Entry<String, ObjectValue> entry : documents.subMap(prefix, prefix + '\uffff').entrySet()) {
            if (entry.getKey().indexOf('/', prefix.length()) < 0 && query.matches(entry.getValue())) {
                found.add(new QueryDocumentSnapshot(new DocumentKey(BasePath.of(entry.getKey())), entry.getValue()));
            }
        }
        found.sort(query::compare);
        if (query.limit >= 0 && found.size() > query.limit) {
            found = new ArrayList<>(found.subList(0, (int) query.limit));
        }
        return complete(new QuerySnapshot(found), null);
    }

    private static <T> Task<T> complete(T result, Exception error) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) {
                source.setResult(result);
            } else {
                source.setException(error);
            }
        });
        return source.getTask();
    }
}
