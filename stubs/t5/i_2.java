// Stand-in for Firebase messaging: EnhancedIntentService; a(intent) finishes one task and stops when none run.
package t5;

import android.app.Service;
import android.content.Intent;

public abstract class i_2 extends Service {
    public int runningTasks;
    public int lastStartId;

    public void a(Intent intent) {
        synchronized (this) {
            runningTasks--;
            if (runningTasks == 0) {
                stopSelfResult(lastStartId);
            }
        }
    }
}
