// Stand-in for Mobile Ads: FullScreenContentCallback.
package adformats;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    /**
     * Mobile Ads passes an AdError here.
     */
    public void onAdFailedToShowFullScreenContent(String error) {
    }
}
