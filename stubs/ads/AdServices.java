// Stand-in for Mobile Ads: the SDK's service singletons; util is its utility object.
package ads;

import app.util.AdUtil;

public final class AdServices {
    public static final AdServices instance = new AdServices();

    public final AdUtil util = new AdUtil();
}
