/*
 * Time-picker callback that writes the chosen hour and minute into a shared Calendar and shows
 * that time, in 12-hour form, in a text view on one of five screens. The int type picks the
 * screen: 0 to 3 each select one class, and any other value takes the default branch. The target
 * must be an instance of the class that its type selects, or the cast fails.
 */
package app.telrifen;

import android.app.TimePickerDialog;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import app.binding2.AdListBinding;
import app.binding2.ReportDetailsBinding;

import app.report.nappy.ReportListFragment;

import au.com.dortelio.ui.bottlesdetail.LanreZaActivity;
import au.com.dortelio.ui.telrifen.NappyDetailActivity;
import au.com.dortelio.ui.sunscreendetail.SunscreenDetailActivity;
import au.com.dortelio.ui.temperaturedetails.CybeVikActivity;

import java.util.Calendar;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    /**
     * The caller's own instance, changed in place, so anything else holding it sees the picked
     * time.
     */
    public final Calendar calendar;
    public final int type;
    public final Object target;

    public TimeSetListener(Calendar calendar,Object target,int type) {

        this.type = type;
        this.calendar = calendar;
        this.target = target;

    }



    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        Object target = this.target;
        Calendar calendar = this.calendar;
        switch (type) {
            case 0:
                int defaultIndex = NappyDetailActivity.DEFAULT_INDEX;
                // Only hour of day and minute change; the date, seconds and milliseconds keep
                // their earlier values.
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                // For example, 14 and 5 format as 02:05 followed by the locale's PM marker.
                calendar.set(Calendar.MINUTE, minute);
                ((NappyDetailActivity)target).getBinding().nappyText.setText(DateFormat.format("hh:mm a", calendar.getTime()).toString());
                break;
            case 1:
                int defaultPosition = LanreZaActivity.DEFAULT_POSITION;
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                ((LanreZaActivity)target).getBinding().nappyText.setText(DateFormat.format("hh:mm a", calendar.getTime()).toString());

                break;
            case 2:
                // Unlike the other branches, this one reaches the text view through a getter on
                // the fragment, not through a binding.
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                ((ReportListFragment) target).getNappyText().setText(DateFormat.format("hh:mm a", calendar.getTime()).toString());
                break;
            case 3:
                int defaultMode = SunscreenDetailActivity.DEFAULT_MODE;
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                ((SunscreenDetailActivity)target).getBinding().titleText.setText(DateFormat.format("hh:mm a", calendar.getTime()).toString());
                break;
            // Every type outside 0 to 3 lands here, including negative values.
            default:
                int requestCode = CybeVikActivity.REQUEST_CODE;
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                ((CybeVikActivity)target).getBinding().nappyText.setText(DateFormat.format("hh:mm a", calendar.getTime()).toString());
        }
    }
}
