// Stand-in for in-app messaging protos: RateLimitProto.Counter (a count and its start time).
package g5;

import com.google.protobuf.w_2;

import java.io.ByteArrayOutputStream;

public final class K_2 extends w_2 {
    public long value;
    public long startTimeEpoch;

    /** getValue */
    public long J() {
        return value;
    }

    /** clearValue */
    public static void F(K_2 counter) {
        counter.value = 0L;
    }

    /** setValue */
    public static void E(K_2 counter, long value) {
        counter.value = value;
    }

    /** newBuilder(prototype) */
    public static w_2.a_2 L(K_2 prototype) {
        return new w_2.a_2(prototype.copy());
    }

    @Override
    protected void writeTo(ByteArrayOutputStream out) {
        writeLong(out, 1, value);
        writeLong(out, 2, startTimeEpoch);
    }
}
