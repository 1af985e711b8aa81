// Stand-in for Mobile Ads: a URL handler; zza says whether it handled the URL.
package com.google.android.gms.internal.ads;

public interface zzcbf {
    boolean zza(String url);
}
