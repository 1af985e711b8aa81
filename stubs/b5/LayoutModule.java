// Stand-in for in-app messaging display: binding wrapper factory (kind 0 banner, 1 card).
package b5;

import java.util.function.Supplier;

public class LayoutModule extends ViewModule {
    public LayoutModule(Supplier<?> context, Supplier<?> inflater, Supplier<?> config, int kind) {
        super(context, inflater, config, kind);
    }

    @Override
    protected String layout() {
        return kind == 0 ? "banner" : "card";
    }
}
