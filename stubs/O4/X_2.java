// Stand-in for Firebase Firestore: TargetData, a query target with the sequence number of its last use.
package O4;

public final class X_2 {
    public final int targetId;
    public final long sequenceNumber;

    public X_2(int targetId, long sequenceNumber) {
        this.targetId = targetId;
        this.sequenceNumber = sequenceNumber;
    }
}
