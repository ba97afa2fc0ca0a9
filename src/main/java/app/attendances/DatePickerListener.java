/*
 * Date-set callback chosen by kind. Kind 0 stores the picked year, month and day in an
 * AttendancesFragment's calendar and then calls updateDate so the fragment refreshes. Any other
 * kind writes the date as text into a TextView.
 */
package app.attendances;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import au.com.dortelio.ui.report.attendances.AttendancesFragment;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final Object target;
    public final int kind;

    public DatePickerListener(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }
    public final void onDateSet(final DatePicker datePicker, final int n, final int n2, final int n3) {
        final Object target = this.target;
        switch (this.kind) {
            default: {
                ((TextView) target).setText(String.format("%s-%s-%s", n, n2 + 1, n3));
                return;
            }
            case 0: {
                ((AttendancesFragment) target).getCalendar().set(n, n2, n3);
                ((AttendancesFragment)target).updateDate();
                return;
            }
        }
    }
}
