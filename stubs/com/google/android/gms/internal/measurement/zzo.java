// Stand-in for the measurement service: a settings lookup by key (null when unset).
package com.google.android.gms.internal.measurement;

public interface zzo {
    String zza_3(String key);
}
