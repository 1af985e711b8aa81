// Stand-in for Firebase Firestore: the base of the write mutations (set, patch, delete) the client applies.
package mutation;

import java.util.List;

import model.DocumentKey;
import model.ObjectValue;

public abstract class Mutation {
    public final DocumentKey key;
    public final Precondition precondition;
    public final List<?> transforms;

    protected Mutation(DocumentKey key, Precondition precondition, List<?> transforms) {
        this.key = key;
        this.precondition = precondition;
        this.transforms = transforms;
    }

    /** The new document built from the current one (null when absent); null deletes it. */
    protected abstract ObjectValue applyTo(ObjectValue current);

    public ObjectValue apply(ObjectValue current) {
        ObjectValue result = applyTo(current);
        if (result != null) {
            for (Object transform : transforms) {
                ((FieldTransform) transform).apply(result);
            }
        }
        return result;
    }
}
