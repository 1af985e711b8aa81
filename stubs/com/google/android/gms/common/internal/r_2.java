// Stand-in for Play services common: TelemetryData (a config version and the logged method), parcelable.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class r_2 implements Parcelable {
    public static final Creator<r_2> CREATOR = new Creator<r_2>() {
        @Override
        public r_2 createFromParcel(Parcel in) {
            return new r_2(in.readInt(), in.readString());
        }

        @Override
        public r_2[] newArray(int size) {
            return new r_2[size];
        }
    };

    public final int a;
    /**
     * Holds one string here, while Play services' TelemetryData holds a list of method
     * invocations.
     */
    public final String b;

    public r_2(int a, String b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(a);
        out.writeString(b);
    }
}
