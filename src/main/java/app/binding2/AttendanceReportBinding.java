package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.holder.AddNoteDialogBinding;
import app.view.ViewProvider;
import au.com.dortelio.ui.view.dailyinfoviews.AttendanceReportView;

/**
 * Pairs an attendance report view with an AddNoteDialogBinding under a LinearLayout root. getView
 * returns only that root.
 */
public final class AttendanceReportBinding implements ViewProvider {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AttendanceReportView attendanceReportView;

    @NonNull
    public final AddNoteDialogBinding addNoteDialog;

    public AttendanceReportBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull AttendanceReportView attendanceReportView,
            @NonNull AddNoteDialogBinding addNoteDialog
    ) {
        this.rootLayout = rootLayout;
        this.attendanceReportView = attendanceReportView;
        this.addNoteDialog = addNoteDialog;
    }

    @Override
    @NonNull
    public View getView() {
        return rootLayout;
    }
}
