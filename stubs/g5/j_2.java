// Stand-in for in-app messaging: DeveloperListenerManager, dismiss listeners (c) run on executor a.
package g5;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class j_2 {
    public final Executor a;
    public final Map<Object, b_2> c = new LinkedHashMap<>();

    public j_2(Executor a) {
        this.a = a;
    }

    /** A dismiss listener: a(message) = messageDismissed. */
    public interface b_2 {
        void a(k5.h message);
    }
}
