// Stand-in for in-app messaging: InAppMessage, with its campaign metadata in b.
package k5;

public class h {
    public final CampaignMetadata b;

    public h(CampaignMetadata b) {
        this.b = b;
    }
}
