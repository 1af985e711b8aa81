/*
 * Routes a click to one of four actions chosen by the kind given at construction, casting target
 * to the type that action expects. Kinds 0, 1 and 2 dismiss a dialog, clear a search field or
 * toggle a password field's masking. Any other kind toggles a MaterialDatePicker's input mode, so
 * a mismatched kind and target fails with ClassCastException on click.
 */
package app.account;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.textfield.PasswordFieldFragment;
import app.textfield.SearchInputFragment;

import com.google.android.material.datepicker.MaterialDatePicker;

// Shared click listener; kind selects which action runs on target.
public final class ClickDispatcher
        implements View.OnClickListener {
    /**
     * Fixed at construction; it decides which cast is applied to target.
     */
    public final int kind;
    public final Object target;

    public ClickDispatcher(
            Object object,
            int value) {
        this.kind = value;
        this.target = object;
    }

    @Override
    public final void onClick(
            View v) {
        switch (this.kind) {
            case 0: {
                AlertDialog dialog = (AlertDialog) this.target;
                dialog.dismiss();
                return;
            }
            case 1: {
                SearchInputFragment searchInputFragment = (SearchInputFragment) this.target;
                // Does nothing when the fragment has no EditText.
                if (searchInputFragment.editText == null) return;
                Editable editable = searchInputFragment.editText.getText();
                if (editable != null) {
                    editable.clear();
                }
                // Called after every clear, even when there was no text to clear.
                searchInputFragment.refreshState();
                return;
            }
            case 2: {
                PasswordFieldFragment passwordFieldFragment = (PasswordFieldFragment) this.target;
                if (passwordFieldFragment.passwordView == null) return;
                // The selection end is saved so the cursor can be put back after the
                // transformation changes; -1 means no selection, and then nothing is restored.
                int selectionEnd = passwordFieldFragment.passwordView.getSelectionEnd();
                // A masked field is unmasked by clearing the method; any other method, including
                // none, switches to masking.
                if (passwordFieldFragment.passwordView == null || !(passwordFieldFragment.passwordView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                    passwordFieldFragment.passwordView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    passwordFieldFragment.passwordView.setTransformationMethod(null);
                }
                if (selectionEnd >= 0) {
                    passwordFieldFragment.passwordView.setSelection(selectionEnd);
                }
                passwordFieldFragment.refreshState();
                return;
            }
        }
        // Any kind other than 0 to 2 falls through to the date picker.
        MaterialDatePicker picker = (MaterialDatePicker) this.target;
        // The confirm button is enabled only when the current selection is complete.
        picker.confirmButton.setEnabled(picker.getDateSelector().isSelectionComplete());
        picker.headerToggleButton.toggle();
        // Flips 1 to 0; any other value, 0 included, becomes 1.
        picker.inputMode = picker.inputMode == 1 ? 0 : 1;
        picker.updateToggleContentDescription(picker.headerToggleButton);
        picker.startPickerFragment();
    }
}
