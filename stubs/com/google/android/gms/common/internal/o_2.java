// Stand-in for Play services common: Preconditions.
package com.google.android.gms.common.internal;

import android.text.TextUtils;

public final class o_2 {
    private o_2() {
    }

    /** checkNotNull */
    public static <T> T h(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    /** checkNotEmpty */
    public static String e(String string) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }

    /** checkArgument */
    public static void a(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }
}
