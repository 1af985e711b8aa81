// Stand-in for Mobile Ads: the client singletons; d.c reads the flags.
package z2;

import adsclient.AdFlags;
import adsclient.AdConfig;

public final class u_2 {
    public static final u_2 d = new u_2();

    public final AdFlags c = AdConfig.instance.flags;
}
