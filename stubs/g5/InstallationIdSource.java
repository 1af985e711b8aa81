// Stand-in for Firebase Installations: b() gives this installation's id (made once, random).
package g5;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class InstallationIdSource {
    private final String id = UUID.randomUUID().toString();

    public Task<String> b() {
        return Tasks.forResult(id);
    }
}
