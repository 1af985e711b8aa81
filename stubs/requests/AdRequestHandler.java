// Stand-in for Mobile Ads: an ad request handler; tracker keeps the latest request timing.
package requests;

public class AdRequestHandler {
    public static final class Tracker {
        public int code;
        public long elapsedMillis;
        public String reason;

        public synchronized void zzd(int code, long elapsedMillis) {
            zze(code, elapsedMillis, null);
        }

        public synchronized void zze(int code, long elapsedMillis, String reason) {
            this.code = code;
            this.elapsedMillis = elapsedMillis;
            this.reason = reason;
        }
    }

    public final Tracker tracker = new Tracker();
}
