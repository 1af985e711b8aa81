// Stand-in for Firebase Firestore: ParsedUpdateData (a: data, b: field mask, c: field transforms).
package B1;

import java.util.List;

import P4.i_2;
import P4.n_2;
import Q4.d_2;
import Q4.l_2;
import Q4.m_2;

public final class b_2 {
    public final n_2 a;
    public final d_2 b;
    public final List<Object> c;

    public b_2(n_2 a, d_2 b, List<Object> c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public l_2 toMutation(i_2 key, m_2 precondition) {
        return new l_2(key, a, b, precondition, c);
    }
}
