// Stand-in for in-app messaging protos: CampaignImpression (campaign id and impression time).
package B5;

import java.io.ByteArrayOutputStream;

public final class a_2 extends com.google.protobuf.w_2 {
    public String campaignId;
    public long impressionTimestampMillis;

    public a_2(String campaignId, long impressionTimestampMillis) {
        this.campaignId = campaignId;
        this.impressionTimestampMillis = impressionTimestampMillis;
    }

    /** getCampaignId */
    public String G() {
        return campaignId;
    }

    @Override
    protected void writeTo(ByteArrayOutputStream out) {
        writeString(out, 1, campaignId);
        writeLong(out, 2, impressionTimestampMillis);
    }

    @Override
    public String toString() {
        // Prints "id@millis", not protobuf's text-format output.
        return campaignId + "@" + impressionTimestampMillis;
    }
}
