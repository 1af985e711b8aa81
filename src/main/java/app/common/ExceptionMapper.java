package app.common;

import android.view.View;

/**
 * Passed to the sign-in client's settings as its exception mapper; also holds the view lookup
 * the screens bind with.
 */
public final class ExceptionMapper {
    /**
     * The view with the given id inside root, or null when there is none.
     */
    public static View findChildView(View root, int id) {
        return root.findViewById(id);
    }
}
