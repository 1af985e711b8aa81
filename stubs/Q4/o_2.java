// Stand-in for Firebase Firestore: SetMutation, replaces the whole document.
package Q4;

import java.util.List;

import P4.i_2;
import P4.n_2;

public class o_2 extends Mutation {
    public final n_2 value;

    public o_2(i_2 key, n_2 value, m_2 precondition, List transforms) {
        super(key, precondition, transforms);
        this.value = value;
    }

    @Override
    protected n_2 applyTo(n_2 current) {
        return value.copy();
    }
}
