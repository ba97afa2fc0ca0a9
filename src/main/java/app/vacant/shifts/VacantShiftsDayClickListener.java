/*
 * Moves the activity's shared weekStart one week back for kind 0, or forward for any other kind,
 * then refreshes the date range and fetches shifts. Calendar.add changes weekStart in place and
 * rolls over month and year boundaries. The range is updated before the fetch starts.
 */
package app.vacant.shifts;

import android.view.View;

import au.com.dortelio.ui.vacantshifts.VacantShiftsActivity;

import java.util.Calendar;

public final class VacantShiftsDayClickListener implements View.OnClickListener {
    public final VacantShiftsActivity activity;
    public final int kind;

    public VacantShiftsDayClickListener(VacantShiftsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                activity.weekStart.add(Calendar.WEEK_OF_YEAR, -1);
                activity.updateDateRange();
                activity.fetchVacantShifts();
                return;
            }
            default: {
                activity.weekStart.add(Calendar.WEEK_OF_YEAR, 1);
                activity.updateDateRange();
                activity.fetchVacantShifts();
                return;
            }
        }
    }
}
