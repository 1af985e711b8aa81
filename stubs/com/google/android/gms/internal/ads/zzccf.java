// Stand-in for Mobile Ads: a settable future; zzd sets its value.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

public final class zzccf extends CompletableFuture<Object> {
    public boolean zzd(Object value) {
        return complete(value);
    }
}
