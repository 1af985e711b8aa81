// Stand-in for Material's clear-text end icon: the field it clears; its clear icon shows only while there is text.
package app.textfield;

import android.graphics.drawable.Drawable;
import android.widget.EditText;

public class SearchInputFragment {
    public EditText editText;

    public void refreshState() {
        Drawable clear = editText.getCompoundDrawablesRelative()[2];
        if (clear != null) {
            clear.setAlpha(editText.length() > 0 ? 255 : 0);
        }
    }
}
