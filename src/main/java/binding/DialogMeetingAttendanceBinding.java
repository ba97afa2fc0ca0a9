package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

/**
 * Binding for dialog_meeting_attendance: the staff who attend a meeting.
 */
public final class DialogMeetingAttendanceBinding implements ViewProvider {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CustomClickTextView dialogMeetingAttendanceBtnOk;

    @NonNull
    public final RecyclerView dialogMeetingAttendanceRv;

    @NonNull
    public final CustomTextView lbTitle;

    public DialogMeetingAttendanceBinding(@NonNull LinearLayout root, @NonNull CustomClickTextView dialogMeetingAttendanceBtnOk, @NonNull RecyclerView dialogMeetingAttendanceRv, @NonNull CustomTextView lbTitle) {
        this.root = root;
        this.dialogMeetingAttendanceBtnOk = dialogMeetingAttendanceBtnOk;
        this.dialogMeetingAttendanceRv = dialogMeetingAttendanceRv;
        this.lbTitle = lbTitle;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** Inflates dialog_meeting_attendance without a parent. */
    @NonNull
    public static DialogMeetingAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates dialog_meeting_attendance with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static DialogMeetingAttendanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates dialog_meeting_attendance; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static DialogMeetingAttendanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.dialog_meeting_attendance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from dialog_meeting_attendance; its root must be a LinearLayout. */
    @NonNull
    public static DialogMeetingAttendanceBinding bind(@NonNull View rootView) {
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.dialog_meeting_attendance_btn_ok;
            CustomClickTextView dialogMeetingAttendanceBtnOk = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogMeetingAttendanceBtnOk == null) break miss;
            id = ViewIds.dialog_meeting_attendance_rv;
            RecyclerView dialogMeetingAttendanceRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (dialogMeetingAttendanceRv == null) break miss;
            id = ViewIds.lb_title;
            CustomTextView lbTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (lbTitle == null) break miss;
            return new DialogMeetingAttendanceBinding(root, dialogMeetingAttendanceBtnOk, dialogMeetingAttendanceRv, lbTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
