// Stand-in for AndroidX ResourcesCompat: loads a font resource through the framework.
package androidx.core.content.res;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.TypedValue;

public class ResourcesCompat {
    // Loads the font now; handler and the two flags only matter for fonts fetched later, which this does not do.
    public static Typeface loadFont(Context context, int id, TypedValue value, int style, Handler handler, boolean fromLayout, boolean cachedOnly) {
        context.getResources().getValue(id, value, true);
        Typeface font = context.getResources().getFont(id);
        return style == Typeface.NORMAL ? font : Typeface.create(font, style);
    }
}
