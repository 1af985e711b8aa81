// Stand-in for in-app messaging display injection: module factory (kind 0 the application context, 1 a layout inflater).
package d5;

import android.view.LayoutInflater;

import java.util.function.Supplier;

public final class Factory implements Supplier<Object> {
    public final AppModule module;
    public final int kind;

    public Factory(AppModule module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return module.context.getApplicationContext();
            default:
                return LayoutInflater.from(module.context);
        }
    }
}
