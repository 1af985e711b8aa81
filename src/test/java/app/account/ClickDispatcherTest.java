/*
 * Robolectric tests for ClickDispatcher, whose second constructor argument selects the action: 1
 * clears a search field, 2 toggles password masking and 3 toggles the date picker's input mode.
 * The last two tests check that MultiActionClickListener type 2 cancels a bottom sheet and that
 * ScoreUpdateListener moves a view back to a stored position.
 */
package app.account;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.datepicker.MaterialDatePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.bookmarks.MultiActionClickListener;
import app.cache.ScoreUpdateListener;
import app.textfield.PasswordFieldFragment;
import app.textfield.SearchInputFragment;

@RunWith(RobolectricTestRunner.class)
public class ClickDispatcherTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void clearIconEmptiesSearch() {
        SearchInputFragment search = new SearchInputFragment();
        ClickDispatcher clear = new ClickDispatcher(search, 1);
        // Clicking before editText is set must not throw; the test fails if it does.
        clear.onClick(null);
        search.editText = new EditText(context);
        search.editText.setText("algebra");
        clear.onClick(search.editText);
        assertEquals("", search.editText.getText().toString());
    }

    @Test
    public void passwordToggleKeepsCaret() {
        PasswordFieldFragment field = new PasswordFieldFragment();
        // The same early click, made before any password view is set.
        new ClickDispatcher(field, 2).onClick(null);
        field.passwordView = new EditText(context);
        field.passwordView.setText("secret");
        field.passwordView.setSelection(3);
        ClickDispatcher toggle = new ClickDispatcher(field, 2);
        // The caret is set to offset 3 first, so each toggle must keep it there while switching
        // between masked and plain text.
        toggle.onClick(field.passwordView);
        assertTrue(field.passwordView.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(3, field.passwordView.getSelectionEnd());
        toggle.onClick(field.passwordView);
        assertNull(field.passwordView.getTransformationMethod());
        assertEquals(3, field.passwordView.getSelectionEnd());
    }

    @Test
    public void pickerSwitchesInputMode() {
        MaterialDatePicker picker = new MaterialDatePicker(context);
        ClickDispatcher toggle = new ClickDispatcher(picker, 3);
        // Starts from input mode 0; one click gives 1 with the button checked, and a second click
        // returns to 0.
        toggle.onClick(picker.headerToggleButton);
        assertEquals(1, picker.inputMode);
        assertTrue(picker.headerToggleButton.isChecked());
        toggle.onClick(picker.headerToggleButton);
        assertEquals(0, picker.inputMode);
    }

    @Test
    public void bottomSheetCancelled() {
        com.google.android.material.bottomsheet.BottomSheetDialog sheet = new com.google.android.material.bottomsheet.BottomSheetDialog(Robolectric.buildActivity(Activity.class).setup().get());
        boolean[] cancelled = {false};
        sheet.setOnCancelListener(d -> cancelled[0] = true);
        sheet.show();
        new MultiActionClickListener(sheet, 2).onClick(null);
        assertFalse(sheet.isShowing());
        // The sheet hides at once, but the cancel notice is delivered through the main looper, so
        // it is checked only after the looper runs its queued messages.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cancelled[0]);
    }

    @Test
    public void viewRestoredToSavedPosition() {
        View view = new View(context);
        // The view starts 100 by 100 at left 20, top 50. After the restore only its position
        // changes, and its height stays 100.
        view.layout(20, 50, 120, 150);
        ScoreUpdateListener restore = new ScoreUpdateListener(view);
        restore.score = 10;
        restore.level = 5;
        restore.coins = 7;
        restore.restoreViewPosition();
        assertEquals(15, view.getTop());
        assertEquals(7, view.getLeft());
        assertEquals(100, view.getHeight());
    }
}
