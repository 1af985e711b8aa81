// Stand-in for Material's password-toggle end icon: the field it masks; its toggle icon shows checked while the text is visible.
package app.textfield;

import android.graphics.drawable.Drawable;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

public class PasswordFieldFragment {
    public EditText passwordView;

    public void refreshState() {
        Drawable toggle = passwordView.getCompoundDrawablesRelative()[2];
        if (toggle != null) {
            boolean visible = !(passwordView.getTransformationMethod() instanceof PasswordTransformationMethod);
            toggle.setState(visible ? new int[] {android.R.attr.state_checked} : new int[0]);
        }
    }
}
