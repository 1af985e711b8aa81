// Stand-in for Play services messaging: MessengerCompat over an IMessengerCompat binder.
package messaging;

import android.os.IBinder;

public final class CompatMessenger {
    public final IBinder binder;

    public CompatMessenger(IBinder binder) {
        this.binder = binder;
    }
}
