package app.callback;

import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

/**
 * Answer to MainActivity's notification permission request; a refusal only means no push
 * notifications are shown, so it is only logged.
 */
public final class NotificationPermissionCallback implements ActivityResultCallback<Boolean> {
    public final int kind;

    public NotificationPermissionCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        Log.d("MainActivity", "Notification permission granted: " + granted);
    }
}
