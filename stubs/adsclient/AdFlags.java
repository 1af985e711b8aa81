// Stand-in for Mobile Ads: the flag reader.
package adsclient;

import com.google.android.gms.internal.ads.zzbcu;

public final class AdFlags {
    public Object zza(zzbcu flag) {
        return flag.zze();
    }
}
