/*
 * Click listener shared by two controls on the parent details screen, with mode choosing the
 * action. Mode 0 opens a date picker for the clicked field, starting at the current date. Every
 * other mode opens the camera with the activity's pick-image launcher and image URIs.
 */
package app.parentdetails;

import android.view.View;
import android.widget.EditText;

import app.dortelio.helper.AppHelper;

import au.com.dortelio.ui.parentdetails.ParentDetailsActivity;

import java.util.Date;

public final class ParentDetailsClickListener implements View.OnClickListener {
    public final int mode;
    public final ParentDetailsActivity activity;

    public ParentDetailsClickListener(ParentDetailsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                int initialValue = ParentDetailsActivity.initialValue;
                // Mode 0 requires the clicked view to be an EditText, or this cast throws.
                EditText editText = (EditText) view;
                ParentDetailsActivity activity = this.activity;
                Date date = new Date();
                AppHelper.showDatePicker(activity, editText, null, date, true, false, false, null);
                return;
            default:
                ParentDetailsActivity activity2 = this.activity;
                AppHelper.openCamera(activity2, activity2.getPickImageLauncher(), activity2.getImageUris(), false, true, false);
                return;
        }
    }

}
