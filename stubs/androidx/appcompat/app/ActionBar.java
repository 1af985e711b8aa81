// Stand-in for AndroidX ActionBar: the calls the screens make on the Toolbar's action bar.
package androidx.appcompat.app;

public class ActionBar {
    final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    // Hides any custom view, leaving the title.
    public void n() {
        bar.setDisplayShowCustomEnabled(false);
    }

    public void s(CharSequence title) {
        bar.setTitle(title);
    }

    public void m(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
