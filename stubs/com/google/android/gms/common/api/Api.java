// Stand-in for Play services common: Api, the named key of a client API and its options type.
package com.google.android.gms.common.api;

public final class Api<O> {
    public final String name;

    public Api(String name) {
        this.name = name;
    }
}
