// Stand-in for in-app messaging display: binding wrapper factory (kind 0 image, 1 modal) from the context, inflater and config providers.
package b5;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.function.Supplier;

public class ViewModule implements Supplier<Object> {
    public final Supplier<?> context;
    public final Supplier<?> inflater;
    public final Supplier<?> config;
    public final int kind;

    public ViewModule(Supplier<?> context, Supplier<?> inflater, Supplier<?> config, int kind) {
        this.context = context;
        this.inflater = inflater;
        this.config = config;
        this.kind = kind;
    }

    protected String layout() {
        return kind == 0 ? "image" : "modal";
    }

    @Override
    public Object get() {
        return new BindingWrapper(layout(), (Context) context.get(), (LayoutInflater) inflater.get(), config.get());
    }
}
