// Stand-in for Firebase Firestore: adds each orphaned document's sequence number to a rolling buffer.
package O4;

import java.util.function.Consumer;

public final class q_2 implements Consumer<Long> {
    public final r_2.d_2 buffer;
    public final int kind;

    public q_2(r_2.d_2 buffer, int kind) {
        this.buffer = buffer;
        this.kind = kind;
    }

    @Override
    public void accept(Long sequenceNumber) {
        buffer.add(sequenceNumber);
    }
}
