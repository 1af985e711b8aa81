// Stand-in for the measurement service: what a service component can ask its host for.
package measurement;

import android.content.Context;

public interface ServiceContext {
    Config getConfig();

    Monitor getMonitor();

    Scheduler getScheduler();

    Context getContext();

    timing.Clock getClock();
}
