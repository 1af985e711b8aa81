// Stand-in for Firebase Firestore: LocalStore; j holds the active targets by target id.
package O4;

import android.util.SparseArray;

public final class m_2 {
    public final SparseArray<X_2> j = new SparseArray<>();
}
