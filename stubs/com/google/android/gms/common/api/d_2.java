// Stand-in for Play services common: GoogleApi and its Settings (exception mapper and looper).
package com.google.android.gms.common.api;

import android.os.Looper;

public class d_2 {
    public static final class a_2 {
        public final Object mapper;
        public final Looper looper;

        public a_2(Object mapper, Looper looper) {
            this.mapper = mapper;
            this.looper = looper;
        }
    }
}
