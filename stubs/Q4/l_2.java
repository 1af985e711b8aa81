// Stand-in for Firebase Firestore: PatchMutation, writes the masked fields and keeps the others.
package Q4;

import java.util.List;

import P4.i_2;
import P4.n_2;
import model.DocumentFieldPath;
import proto.Value;

public class l_2 extends Mutation {
    public final n_2 value;
    public final d_2 mask;

    public l_2(i_2 key, n_2 value, d_2 mask, m_2 precondition, List transforms) {
        super(key, precondition, transforms);
        this.value = value;
        this.mask = mask;
    }

    @Override
    protected n_2 applyTo(n_2 current) {
        n_2 document = current == null ? new n_2() : current.copy();
        for (DocumentFieldPath path : mask.mask) {
            Object newValue = value.get(path);
            if (newValue != null) {
                document.set(path, new Value(newValue));
            } else {
                document.delete(path);
            }
        }
        return document;
    }
}
