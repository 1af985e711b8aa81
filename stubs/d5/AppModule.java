// Stand-in for in-app messaging display injection: the module giving the context and the layout config.
package d5;

import android.content.Context;

public class AppModule {
    public final Context context;
    public final Object config;

    public AppModule(Context context, Object config) {
        this.context = context;
        this.config = config;
    }
}
