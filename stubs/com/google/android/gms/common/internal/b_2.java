// Stand-in for Play services common: BaseGmsClient, a client holding the service it is connected to.
package com.google.android.gms.common.internal;

import android.os.IInterface;

public abstract class b_2 {
    public abstract IInterface getService();
}
