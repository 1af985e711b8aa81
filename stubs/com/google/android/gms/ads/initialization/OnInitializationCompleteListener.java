// Stand-in for Mobile Ads: OnInitializationCompleteListener (told once the SDK is set up).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    default void onInitializationComplete() {
    }
}
