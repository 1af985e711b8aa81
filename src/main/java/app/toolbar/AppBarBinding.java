package app.toolbar;

import androidx.appcompat.widget.Toolbar;

/**
 * The app bar's toolbar; kind tells which layout it was bound from.
 */
public final class AppBarBinding {
    public final Toolbar toolbar;
    public final int kind;

    public AppBarBinding(Toolbar toolbar, int kind) {
        this.toolbar = toolbar;
        this.kind = kind;
    }
}
