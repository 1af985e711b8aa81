// Stand-in for Mobile Ads: a feature flag; value starts at its default and may be overridden.
package com.google.android.gms.internal.ads;

public final class zzbcu {
    public volatile Object value;

    public zzbcu(Object defaultValue) {
        this.value = defaultValue;
    }

    public Object zze() {
        return value;
    }
}
