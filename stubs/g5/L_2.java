// Stand-in for in-app messaging protos: RateLimitProto.RateLimit, counters by limiter key.
package g5;

import com.google.protobuf.w_2;

import java.io.ByteArrayOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

public final class L_2 extends w_2 {
    public LinkedHashMap<String, K_2> limits = new LinkedHashMap<>();

    /** newBuilder(prototype) */
    public static w_2.a_2 H(L_2 prototype) {
        return new w_2.a_2(prototype.copy());
    }

    /** getMutableLimitsMap */
    public static Map<String, K_2> E(L_2 rateLimit) {
        return rateLimit.limits;
    }

    @Override
    protected w_2 copy() {
        L_2 copy = (L_2) super.copy();
        copy.limits = new LinkedHashMap<>(limits);
        return copy;
    }

    @Override
    protected void writeTo(ByteArrayOutputStream out) {
        for (Map.Entry<String, K_2> entry : limits.entrySet()) {
            ByteArrayOutputStream item = new ByteArrayOutputStream();
            writeString(item, 1, entry.getKey());
            writeBytes(item, 2, entry.getValue().e());
            writeBytes(out, 1, item.toByteArray());
        }
    }
}
