/*
 * Dialog button listener that requests the POST_NOTIFICATIONS runtime permission through
 * MainActivity's permissionLauncher. The result goes to the callback that launcher was registered
 * with.
 */
package app.bookmarks;

import android.Manifest;
import android.content.DialogInterface;

import com.gallato.exampractice.MainActivity;

public final class NotificationPermissionListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public NotificationPermissionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
    }
}
