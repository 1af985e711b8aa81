// Stand-in for Firebase Firestore: Precondition, the readable name of Q4.m_2.
package mutation;

import time.Timestamp;

public final class Precondition extends Q4.m_2 {
    public Precondition(Timestamp updateTime, Boolean exists) {
        super(updateTime, exists);
    }
}
