// Stand-in for Firebase Firestore: ParseAccumulator (one-argument form) and ParsedSetData (three-argument form).
package d5;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import M4.H_2;
import P4.i_2;
import P4.n_2;
import Q4.Mutation;
import Q4.d_2;
import Q4.l_2;
import Q4.m_2;
import Q4.o_2;
import model.DocumentFieldPath;
import core.ParseContext;

public final class g_2 {
    public final Object a;
    public final Object b;
    public final Object c;

    /** An accumulator: a is the source, b the field mask (a HashSet), c the field transforms (an ArrayList). */
    public g_2(H_2 source) {
        this(source, new HashSet<DocumentFieldPath>(), new ArrayList<Object>());
    }

    /** Parsed set data: a the data (P4.n_2), b the field mask (Q4.d_2; null overwrites), c the transforms. */
    public g_2(Object a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    /** The accumulator's root parse context. */
    @SuppressWarnings("unchecked")
    public ParseContext a() {
        return new ParseContext((Set<DocumentFieldPath>) b, (List<Object>) c, DocumentFieldPath.EMPTY);
    }

    /** The parsed set data as a mutation: a patch of the masked fields, or a set replacing the document. */
    public Mutation toMutation(i_2 key, m_2 precondition) {
        return b != null ? new l_2(key, (n_2) a, (d_2) b, precondition, (List) c) : new o_2(key, (n_2) a, precondition, (List) c);
    }
}
