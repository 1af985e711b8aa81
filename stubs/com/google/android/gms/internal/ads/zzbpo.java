// Stand-in for Mobile Ads: the mediation adapter creator handed to the settings client.
package com.google.android.gms.internal.ads;

public final class zzbpo {
}
