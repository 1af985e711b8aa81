// Stand-in for Mobile Ads: the gesture that opens the debug menu.
package com.google.android.gms.internal.ads;

public enum zzdwj {
    NONE,
    SHAKE,
    FLICK
}
