// Stand-in for in-app messaging display: a binding wrapper for one message layout (image, modal, banner or card).
package b5;

import android.content.Context;
import android.view.LayoutInflater;

public final class BindingWrapper {
    public final String layout;
    public final Context context;
    public final LayoutInflater inflater;
    public final Object config;

    public BindingWrapper(String layout, Context context, LayoutInflater inflater, Object config) {
        this.layout = layout;
        this.context = context;
        this.inflater = inflater;
        this.config = config;
    }
}
