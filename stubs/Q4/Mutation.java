// Stand-in for Firebase Firestore: the base of the write mutations (set, patch, delete) the client applies.
package Q4;

import java.util.List;

import P4.i_2;
import P4.n_2;

public abstract class Mutation {
    public final i_2 key;
    public final m_2 precondition;
    public final List<?> transforms;

    protected Mutation(i_2 key, m_2 precondition, List<?> transforms) {
        this.key = key;
        this.precondition = precondition;
        this.transforms = transforms;
    }

    /** The new document built from the current one (null when absent); null deletes it. */
    protected abstract n_2 applyTo(n_2 current);

    public n_2 apply(n_2 current) {
        n_2 result = applyTo(current);
        if (result != null) {
            for (Object transform : transforms) {
                ((FieldTransform) transform).apply(result);
            }
        }
        return result;
    }
}
