// Stand-in for Material MaterialDatePicker: a calendar or a typed date, switched by a toggle, confirmed once a date is picked.
package com.google.android.material.datepicker;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ToggleButton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class MaterialDatePicker {
    // Input mode: 0 calendar, 1 typed text.
    public int inputMode;
    // The confirm button.
    public final Button confirmButton;
    // The input-mode toggle.
    public final ToggleButton headerToggleButton;
    final CalendarView calendar;
    final EditText textInput;
    final DateSelector selector = new DateSelector();

    public MaterialDatePicker(Context context) {
        confirmButton = new Button(context);
        headerToggleButton = new ToggleButton(context);
        calendar = new CalendarView(context);
        textInput = new EditText(context);
        calendar.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int day) {
                Calendar date = Calendar.getInstance();
                date.set(year, month, day, 0, 0, 0);
                selector.selection = date.getTimeInMillis();
                confirmButton.setEnabled(true);
            }
        });
        startPickerFragment();
    }

    public DateSelector getDateSelector() {
        if (inputMode == 1) {
            try {
                selector.selection = new SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).parse(textInput.getText().toString()).getTime();
            } catch (ParseException e) {
                selector.selection = null;
            }
        }
        return selector;
    }

    // Describes what a tap on the toggle switches to.
    public void updateToggleContentDescription(CompoundButton toggle) {
        toggle.setContentDescription(toggle.isChecked() ? "Switch to calendar input mode" : "Switch to text input mode");
    }

    // Shows the input of the current mode.
    public void startPickerFragment() {
        calendar.setVisibility(inputMode == 0 ? View.VISIBLE : View.GONE);
        textInput.setVisibility(inputMode == 1 ? View.VISIBLE : View.GONE);
    }

    public static class DateSelector {
        // Picked day in milliseconds, or null.
        public Long selection;

        // Whether a day has been picked.
        public boolean isSelectionComplete() {
            return selection != null;
        }
    }
}
