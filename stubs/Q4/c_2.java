// Stand-in for Firebase Firestore: DeleteMutation, removes the document.
package Q4;

import java.util.Collections;

import P4.i_2;
import P4.n_2;

public class c_2 extends Mutation {
    public c_2(i_2 key, m_2 precondition) {
        super(key, precondition, Collections.emptyList());
    }

    @Override
    protected n_2 applyTo(n_2 current) {
        return null;
    }
}
