// Stand-in for Play services common: Api, the named key of a client API and its options type.
package com.google.android.gms.common.api;

public final class a_2<O> {
    public final String name;

    public a_2(String name) {
        this.name = name;
    }
}
