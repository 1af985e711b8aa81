// Stand-in for AndroidX CancellationSignal: only its cancel-listener type.
package androidx.core.os;

public class CancellationSignal {
    public interface OnCancelListener {
        // Called when the operation is cancelled.
        void onCancel();
    }
}
