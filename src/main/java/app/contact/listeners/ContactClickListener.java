/*
 * Click handler for ContactActivity that opens text from the activity's binding with
 * AppHelper.openUrlInViewer and an empty second argument: type 0 uses the note field, and any
 * other type the date field.
 */
package app.contact.listeners;

import android.view.View;

import au.com.dortelio.ui.contact.ContactActivity;

import app.binding2.PhotoItemBinding;

import app.dortelio.helper.AppHelper;

public final class ContactClickListener implements View.OnClickListener {
    // Selects which binding field the click opens
    public final int type;
    public final ContactActivity activity;

    public ContactClickListener(ContactActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                ContactActivity contactActivity = this.activity;
                int i = ContactActivity.DEFAULT_VALUE;
                // The text is read when the click happens, so edits made to the field after the
                // listener was created are picked up.
                AppHelper.openUrlInViewer(contactActivity, contactActivity.getBinding().note.getText().toString(), "");
                return;
            default:
                ContactActivity contactActivity2 = this.activity;
                int i2 = ContactActivity.DEFAULT_VALUE;
                AppHelper.openUrlInViewer(contactActivity2, contactActivity2.getBinding().date.getText().toString(), "");
                return;
        }
    }
}
