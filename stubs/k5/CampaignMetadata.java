// Stand-in for in-app messaging: CampaignMetadata (campaign id; a = is a test message).
package k5;

public final class CampaignMetadata {
    public final String campaignId;
    public final boolean a;

    public CampaignMetadata(String campaignId, boolean a) {
        this.campaignId = campaignId;
        this.a = a;
    }
}
