/*
 * Gives typed access to the views of the activity_attendance_detail layout: the root LinearLayout,
 * an AttendanceReportView and a date bar wrapped in an AddNoteDialogBinding. Callers either
 * inflate the layout, which hands the new root to bind, or call bind on a tree they already have.
 * bind looks up each required child by id and throws a NullPointerException naming the first one
 * it cannot find. The toolbar child is required as well, but no field keeps it. getLayoutLlDate
 * and getReportView only return the stored fields under other names.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.holder.AddNoteDialogBinding;
import app.view.ViewProvider;
import au.com.dortelio.ui.view.dailyinfoviews.AttendanceReportView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutRes;
import app.di.ViewIds;
import com.google.android.gms.internal.ads.na_2;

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

    /** addNoteDialog, under the name the callers use. */
    @NonNull
    public AddNoteDialogBinding getLayoutLlDate() {
        return addNoteDialog;
    }

    /** attendanceReportView, under the name the callers use. */
    @NonNull
    public AttendanceReportView getReportView() {
        return attendanceReportView;
    }

    /** Inflates activity_attendance_detail without a parent. */
    @NonNull
    public static AttendanceReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates activity_attendance_detail; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static AttendanceReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.activity_attendance_detail, parent, false);
        // When attachToParent is true, parent must not be null or addView throws. The view is
        // added before bind runs, so if binding fails the view stays attached to the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from activity_attendance_detail; its root must be a LinearLayout. */
    @NonNull
    public static AttendanceReportBinding bind(@NonNull View rootView) {
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        // Each lookup stores its id before searching and breaks out of this block on a null
        // result. A full success returns from inside the block, so the lines after it run only for
        // a missing view.
        miss: {
            id = ViewIds.attendance_report_view;
            AttendanceReportView attendanceReportView = (AttendanceReportView) ViewBindings.findChildViewById(rootView, id);
            if (attendanceReportView == null) break miss;
            id = ViewIds.layout_ll_date;
            View addNoteDialogView = ViewBindings.findChildViewById(rootView, id);
            if (addNoteDialogView == null) break miss;
            // The date bar view is passed to AddNoteDialogBinding.bindDateBar, and that call's
            // result, not the raw view, becomes addNoteDialog.
            AddNoteDialogBinding addNoteDialog = AddNoteDialogBinding.bindDateBar(addNoteDialogView);
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            // The toolbar must exist, but it is not stored; it is only passed to na_2.b, and
            // nothing from that call is kept.
            na_2.b(toolbar);
            return new AttendanceReportBinding(root, attendanceReportView, addNoteDialog);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
