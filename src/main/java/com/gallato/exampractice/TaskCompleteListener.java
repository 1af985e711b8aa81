/*
 * A completion listener for the Firebase Messaging task chain that SplashActivity queues; it reads
 * isSuccessful and discards the value.
 */
package com.gallato.exampractice;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskCompleteListener implements OnCompleteListener<Void> {
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task<Void> task) {
        task.isSuccessful();
    }
}
