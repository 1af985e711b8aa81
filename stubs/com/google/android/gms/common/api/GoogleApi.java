// Stand-in for Play services common: GoogleApi and its Settings (exception mapper and looper).
package com.google.android.gms.common.api;

import android.os.Looper;

public class GoogleApi {
    public static final class Settings {
        public final Object mapper;
        public final Looper looper;

        public Settings(Object mapper, Looper looper) {
            this.mapper = mapper;
            this.looper = looper;
        }
    }
}
