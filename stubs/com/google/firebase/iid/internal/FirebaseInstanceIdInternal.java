// Stand-in for Firebase Instance ID: FirebaseInstanceIdInternal, the source of the token task.
package com.google.firebase.iid.internal;

import com.google.android.gms.tasks.Task;

public interface FirebaseInstanceIdInternal {
    Task<String> getTokenTask();
}
