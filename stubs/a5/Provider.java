// Stand-in for in-app messaging display injection: module factory for the layout config (kind 3), made anew on each get.
package a5;

import java.util.function.Supplier;

public final class Provider implements Supplier<Object> {
    public final d5.AppModule module;
    public final int kind;

    public Provider(d5.AppModule module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return module.config;
    }
}
