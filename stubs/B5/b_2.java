// Stand-in for in-app messaging protos: CampaignImpressionList, a repeated list of impressions.
package B5;

import com.google.protobuf.w_2;
import com.google.protobuf.z_2;

import java.io.ByteArrayOutputStream;

public final class b_2 extends w_2 {
    public z_2.d_2<B5.a_2> impressions = new z_2.d_2<>();

    /** newBuilder */
    public static w_2.a_2 H() {
        return new w_2.a_2(new b_2());
    }

    /** getAlreadySeenCampaignsList */
    public z_2.d_2<B5.a_2> F() {
        return impressions;
    }

    /** addAlreadySeenCampaigns */
    public static void E(b_2 list, B5.a_2 impression) {
        // This stub adds a null impression, while protobuf's generated adder throws
        // NullPointerException.
        list.impressions.add(impression);
    }

    @Override
    protected w_2 copy() {
        b_2 copy = (b_2) super.copy();
        copy.impressions = new z_2.d_2<>(impressions);
        return copy;
    }

    @Override
    protected void writeTo(ByteArrayOutputStream out) {
        for (B5.a_2 impression : impressions) {
            writeBytes(out, 1, impression.e());
        }
    }

    @Override
    public String toString() {
        return "already_seen_campaigns: " + impressions;
    }
}
