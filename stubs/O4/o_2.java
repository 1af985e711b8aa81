// Stand-in for Firebase Firestore: LruDelegate, the cache a garbage collector counts and removes from.
package O4;

import android.util.SparseArray;

import java.util.function.Consumer;

public interface o_2 {
    /** Cache size in bytes. */
    long g();

    /** Number of sequence numbers in the cache. */
    long b();

    /** Calls the consumer for every target. */
    void k(Consumer<X_2> consumer);

    /** Calls the consumer with the sequence number of every orphaned document. */
    void e(Consumer<Long> consumer);

    /** Removes targets used at or before the upper bound that are not active; returns how many. */
    int c(long upperBound, SparseArray<X_2> activeTargets);

    /** Removes orphaned documents used at or before the upper bound; returns how many. */
    int f(long upperBound);
}
