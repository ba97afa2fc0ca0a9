/*
 * Click listener that opens a member list on the staff meeting details screen and picks the list's
 * title from its kind.
 */
package app.reflection.adapter;

import android.view.View;

import au.com.dortelio.ui.velnovex.details.StaffMeetingDetailsActivity;

import java.util.ArrayList;

import app.di.StringResources;

public final class AttendanceClickListener implements View.OnClickListener {
    public final int kind;
    public final StaffMeetingDetailsActivity activity;
    public final ArrayList list;

    public AttendanceClickListener(StaffMeetingDetailsActivity activity, ArrayList list, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.list = list;
    }

    @Override
    public final void onClick(View v) {
        StaffMeetingDetailsActivity activity = this.activity;
        ArrayList list = this.list;
        // Kind 0 shows the list under the attendance title. Any other value, such as 1, falls to
        // the apologies title.
        switch (this.kind) {
            case 0 -> {
                activity.showMemberList(StringResources.title_attendance, list);
            }
            default -> {
                activity.showMemberList(StringResources.apologies, list);
            }
        }
    }
}
