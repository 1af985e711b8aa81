// Stand-in for Firebase Firestore: LruGarbageCollector (a: the delegate, b: its params; c_2: results; d_2: the
// rolling buffer that keeps the n lowest sequence numbers, its head the highest of them).
package O4;

import java.util.Collections;
import java.util.PriorityQueue;

public final class r_2 {
    public final o_2 a;
    public final b_2 b;

    public r_2(o_2 delegate, b_2 params) {
        this.a = delegate;
        this.b = params;
    }

    public static final class b_2 {
    }

    public static final class c_2 {
    }

    public static final class d_2 {
        public final PriorityQueue<Long> a = new PriorityQueue<>(Collections.reverseOrder());
        public final int maxElements;

        public d_2(int maxElements) {
            this.maxElements = maxElements;
        }

        public void add(long sequenceNumber) {
            if (a.size() < maxElements) {
                a.add(sequenceNumber);
            } else if (sequenceNumber < a.peek()) {
                a.poll();
                a.add(sequenceNumber);
            }
        }
    }
}
