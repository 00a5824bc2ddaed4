/*
 * Click handler that opens a date picker on SurveysProfileActivity, starting from the stored birth
 * date. A pick writes the date back into the activity, shows it in the input field and hides the
 * error text.
 */
package core;

import android.app.DatePickerDialog;
import android.view.View;

import com.ixtarel.sdk.SurveysProfileActivity;

import java.text.DateFormat;
import java.util.Calendar;

/**
 * The birth-date button of the profile form: a date picker that sets the birth date and shows it.
 */
public final class AgeClickListener implements View.OnClickListener {
    public final SurveysProfileActivity activity;

    public AgeClickListener(SurveysProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Calendar calendar = Calendar.getInstance();
        // With no date yet, the picker opens exactly eighteen years before today on the same day
        // and month.
        if (activity.birthDate != null) {
            calendar.setTime(activity.birthDate);
        } else {
            calendar.add(Calendar.YEAR, -18);
        }
        DatePickerDialog dialog = new DatePickerDialog(activity, (picker, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            // clear() drops the time of day and any other stale fields, so the stored date is
            // midnight local time of the picked day.
            picked.clear();
            picked.set(year, month, day);
            activity.birthDate = picked.getTime();
            activity.input.setText(DateFormat.getDateInstance().format(activity.birthDate));
            activity.inputError.setVisibility(View.INVISIBLE);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Dates after the current moment cannot be picked, so a future birth date never reaches
        // the form.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }
}
