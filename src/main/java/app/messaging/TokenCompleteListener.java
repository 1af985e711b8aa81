package app.messaging;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Receives the push registration token MainActivity asks for; it is only logged.
 */
public final class TokenCompleteListener implements OnCompleteListener<String> {
    @Override
    public void onComplete(Task<String> task) {
        if (!task.isSuccessful()) {
            Log.w("MainActivity", "Fetching the registration token failed", task.getException());
            return;
        }
        Log.d("MainActivity", "Registration token: " + task.getResult());
    }
}
