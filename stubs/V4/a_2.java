// Stand-in for Firebase Instance ID: FirebaseInstanceIdInternal; b() is the token task.
package V4;

import com.google.android.gms.tasks.Task;

public interface a_2 {
    Task<String> b();
}
