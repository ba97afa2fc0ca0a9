/*
 * Writes the time chosen in a TimePickerDialog into one TextView as a zero-padded 24-hour "HH:mm"
 * string.
 */
package app.upload;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import au.com.dortelio.ui.upload.UploadActivity;

import java.util.Locale;

public final class TimeSetListener implements
        TimePickerDialog.OnTimeSetListener {

    public final TextView mTextViewClicked;

    public TimeSetListener(TextView mTextViewClicked) {
        this.mTextViewClicked = mTextViewClicked;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // The field is read but its value is not used.
        int ignored = UploadActivity.DEFAULT_STRING;
        // Example: hourOfDay 9 and minute 5 give "09:05". Locale.US keeps the digits ASCII
        // whatever the device locale.
        String mStrTime = String.format(Locale.US, "%02d:%02d", hourOfDay, minute);
        mTextViewClicked.setText(mStrTime);
    }
}
