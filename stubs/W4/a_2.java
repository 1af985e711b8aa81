// Stand-in for in-app messaging protos: CampaignAnalytics, one engagement event.
package W4;

import com.google.protobuf.w_2;

import java.io.ByteArrayOutputStream;

public final class a_2 extends w_2 {
    public String campaignId;
    public String installationId;
    public long clientTimestampMillis;
    public i_2 eventType;
    public n_2.a_2 dismissType;

    /** newBuilder */
    public static w_2.a_2 H() {
        return new w_2.a_2(new W4.a_2());
    }

    /** setEventType */
    public static void F(W4.a_2 analytics, i_2 eventType) {
        analytics.eventType = eventType;
    }

    @Override
    protected void writeTo(ByteArrayOutputStream out) {
        writeString(out, 1, campaignId);
        writeString(out, 2, installationId);
        writeLong(out, 3, clientTimestampMillis);
        writeLong(out, 4, eventType == null ? 0 : eventType.number);
        writeLong(out, 5, dismissType == null ? 0 : dismissType.ordinal());
    }
}
