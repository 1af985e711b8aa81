// Stand-in for Firebase Firestore: SetOptions; DEFAULT overwrites the whole document (K4.t_2.b).
package store;

import K4.t_2;

public final class SetOptions {
    public static final t_2 DEFAULT = t_2.b;

    private SetOptions() {
    }
}
