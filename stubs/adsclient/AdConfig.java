// Stand-in for Mobile Ads: the client configuration; flags reads the feature flags.
package adsclient;

public final class AdConfig {
    public static final AdConfig instance = new AdConfig();

    public final AdFlags flags = new AdFlags();
}
