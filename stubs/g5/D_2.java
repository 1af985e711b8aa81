// Stand-in for in-app messaging: MetricsLoggerClient, builds engagement events and logs analytics events.
package g5;

import com.google.protobuf.w_2;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public class D_2 {
    /** Engagement events go out through this transport. */
    public final B4.a_2 a;
    public final InstallationIdSource c;
    public final j_2 f;
    public final Executor g;
    /** Analytics events logged so far, as "name:campaignId". */
    public final ArrayList<String> analyticsEvents = new ArrayList<>();

    public D_2(B4.a_2 a, InstallationIdSource c, j_2 f, Executor g) {
        this.a = a;
        this.c = c;
        this.f = f;
        this.g = g;
    }

    /** A CampaignAnalytics builder for the message, stamped now, from the installation id. */
    public w_2.a_2 a(k5.h message, String installationId) {
        w_2.a_2 builder = W4.a_2.H();
        builder.k();
        W4.a_2 event = (W4.a_2) builder.b;
        event.campaignId = message.b.campaignId;
        event.installationId = installationId;
        event.clientTimestampMillis = System.currentTimeMillis();
        return builder;
    }

    /** Logs an analytics event for the message; the flag (conversion event) is not kept. */
    public void c(k5.h message, String eventName, boolean conversion) {
        synchronized (analyticsEvents) {
            analyticsEvents.add(eventName + ":" + message.b.campaignId);
        }
    }
}
