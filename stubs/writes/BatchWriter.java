// Stand-in for Firebase Firestore: WriteBatch (constructed with the Firestore) and ParseContext (constructed by an
// accumulator with its mask, transforms and field path); QuizStore names both BatchWriter.
package writes;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import Q4.Mutation;
import Q4.m_2;
import model.DocumentFieldPath;

public final class BatchWriter {
    // Write batch.
    public final FirebaseFirestore firestore;
    public final ArrayList<Mutation> mutations;
    public boolean committed;
    // Parse context.
    public final Set<DocumentFieldPath> fieldMask;
    public final List<Object> fieldTransforms;
    public final DocumentFieldPath path;

    public BatchWriter(FirebaseFirestore firestore) {
        this.firestore = firestore;
        this.mutations = new ArrayList<>();
        this.fieldMask = null;
        this.fieldTransforms = null;
        this.path = null;
    }

    public BatchWriter(Set<DocumentFieldPath> fieldMask, List<Object> fieldTransforms, DocumentFieldPath path) {
        this.firestore = null;
        this.mutations = null;
        this.fieldMask = fieldMask;
        this.fieldTransforms = fieldTransforms;
        this.path = path;
    }

    public BatchWriter set(DocumentReference document, Map<String, Object> data, SetOptions options) {
        if (document.firestore != firestore) {
            throw new IllegalArgumentException("Provided document reference is from a different Cloud Firestore instance.");
        }
        if (committed) {
            throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
        }
        mutations.add(firestore.g.parseSetData(data, options).toMutation(document.key, m_2.c));
        return this;
    }

    public void addToFieldMask(DocumentFieldPath field) {
        fieldMask.add(field);
    }

    public BatchWriter childContext(DocumentFieldPath field) {
        return new BatchWriter(fieldMask, fieldTransforms, path.append(field));
    }
}
