// Stand-in for Firebase Firestore: adds each target's sequence number to a rolling buffer.
package O4;

import java.util.function.Consumer;

public final class p_2 implements Consumer<X_2> {
    public final r_2.d_2 buffer;
    public final int kind;

    public p_2(r_2.d_2 buffer, int kind) {
        this.buffer = buffer;
        this.kind = kind;
    }

    @Override
    public void accept(X_2 target) {
        buffer.add(target.sequenceNumber);
    }
}
