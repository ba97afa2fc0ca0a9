package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutRes;
import app.di.ViewIds;
import com.google.android.gms.internal.ads.na_2;

/**
 * Linear root with three texts, two sections, two clickable texts and eight edit fields.
 */
public final class DetailFormLayout implements ViewProvider {
    public final LinearLayout root;
    public final CustomTextView textA;
    public final CustomTextView textB;
    public final CustomTextView textC;
    public final RelativeLayout layoutA;
    public final CustomClickTextView clickA;
    public final CustomEditText editA;
    public final CustomEditText editB;
    public final CustomEditText editC;
    public final CustomEditText editD;
    public final CustomEditText editE;
    public final CustomClickTextView clickB;
    public final CustomEditText editF;
    public final CustomEditText editG;
    public final CustomEditText editH;
    public final RelativeLayout layoutB;

    /**
     * Sixteen arguments. The eight CustomEditText are split into two runs by clickB: editA to
     * editE, then editF to editH. Within each run only position decides which field a view lands
     * in, and a swap still compiles.
     */
    public DetailFormLayout(
        LinearLayout root,
        CustomTextView textA,
        CustomTextView textB,
        CustomTextView textC,
        RelativeLayout layoutA,
        CustomClickTextView clickA,
        CustomEditText editA,
        CustomEditText editB,
        CustomEditText editC,
        CustomEditText editD,
        CustomEditText editE,
        CustomClickTextView clickB,
        CustomEditText editF,
        CustomEditText editG,
        CustomEditText editH,
        RelativeLayout layoutB
    ) {
        this.root = root;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.layoutA = layoutA;
        this.clickA = clickA;
        this.editA = editA;
        this.editB = editB;
        this.editC = editC;
        this.editD = editD;
        this.editE = editE;
        this.clickB = clickB;
        this.editF = editF;
        this.editG = editG;
        this.editH = editH;
        this.layoutB = layoutB;
    }

    /**
     * Returns root.
     */
    @Override
    public final View getView() {
        return root;
    }

    /** textA, under the name the callers use. */
    @NonNull
    public CustomTextView getStaffMeetingAddLbMinute() {
        return textA;
    }

    /** textB, under the name the callers use. */
    @NonNull
    public CustomTextView getStaffMeetingAddLbNextMeeting() {
        return textB;
    }

    /** textC, under the name the callers use. */
    @NonNull
    public CustomTextView getStaffMeetingAddLbStaffAgenda() {
        return textC;
    }

    /** layoutA, under the name the callers use. */
    @NonNull
    public RelativeLayout getStaffMeetingAddLlMedia() {
        return layoutA;
    }

    /** clickA, under the name the callers use. */
    @NonNull
    public CustomClickTextView getStaffMeetingAddNoteTvPic() {
        return clickA;
    }

    /** editA, under the name the callers use. */
    @NonNull
    public CustomEditText getStaffMeetingAddTvAgenda() {
        return editA;
    }

    /** editB, under the name the callers use. */
    @NonNull
    public CustomEditText getStaffMeetingAddTvDate() {
        return editB;
    }

    /** editC, under the name the callers use. */
    @NonNull
    public CustomEditText getStaffMeetingAddTvMinute() {
        return editC;
    }

    /** editD, under the name the callers use. */
    @NonNull
    public CustomEditText getStaffMeetingAddTvNextMeeting() {
        return editD;
    }

    /** editE, under the name the callers use. */
    @NonNull
    public CustomEditText getStaffMeetingAddTvNote() {
        return editE;
    }

    /** clickB, under the name the callers use. */
    @NonNull
    public CustomClickTextView getStaffMeetingAddTvStaff() {
        return clickB;
    }

    /** editF, under the name the callers use. */
    @NonNull
    public CustomEditText getStaffMeetingAddTvStaffAgenda() {
        return editF;
    }

    /** editG, under the name the callers use. */
    @NonNull
    public CustomEditText getStaffMeetingAddTvTime() {
        return editG;
    }

    /** editH, under the name the callers use. */
    @NonNull
    public CustomEditText getStaffMeetingAddTvTitle() {
        return editH;
    }

    /** layoutB, under the name the callers use. */
    @NonNull
    public RelativeLayout getStaffMeetingRlStaff() {
        return layoutB;
    }

    /** Inflates activity_add_staff_meeting without a parent. */
    @NonNull
    public static DetailFormLayout inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates activity_add_staff_meeting; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static DetailFormLayout inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.activity_add_staff_meeting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from activity_add_staff_meeting; its root must be a LinearLayout. */
    @NonNull
    public static DetailFormLayout bind(@NonNull View rootView) {
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            na_2.b(toolbar);
            id = ViewIds.staff_meeting_add_lb_minute;
            CustomTextView textA = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (textA == null) break miss;
            id = ViewIds.staff_meeting_add_lb_next_meeting;
            CustomTextView textB = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (textB == null) break miss;
            id = ViewIds.staff_meeting_add_lb_staff_agenda;
            CustomTextView textC = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (textC == null) break miss;
            id = ViewIds.staff_meeting_add_ll_media;
            RelativeLayout layoutA = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutA == null) break miss;
            id = ViewIds.staff_meeting_add_note_tv_pic;
            CustomClickTextView clickA = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (clickA == null) break miss;
            id = ViewIds.staff_meeting_add_tv_agenda;
            CustomEditText editA = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (editA == null) break miss;
            id = ViewIds.staff_meeting_add_tv_date;
            CustomEditText editB = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (editB == null) break miss;
            id = ViewIds.staff_meeting_add_tv_minute;
            CustomEditText editC = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (editC == null) break miss;
            id = ViewIds.staff_meeting_add_tv_next_meeting;
            CustomEditText editD = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (editD == null) break miss;
            id = ViewIds.staff_meeting_add_tv_note;
            CustomEditText editE = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (editE == null) break miss;
            id = ViewIds.staff_meeting_add_tv_staff;
            CustomClickTextView clickB = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (clickB == null) break miss;
            id = ViewIds.staff_meeting_add_tv_staff_agenda;
            CustomEditText editF = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (editF == null) break miss;
            id = ViewIds.staff_meeting_add_tv_time;
            CustomEditText editG = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (editG == null) break miss;
            id = ViewIds.staff_meeting_add_tv_title;
            CustomEditText editH = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (editH == null) break miss;
            id = ViewIds.staff_meeting_rl_staff;
            RelativeLayout layoutB = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutB == null) break miss;
            return new DetailFormLayout(root, textA, textB, textC, layoutA, clickA, editA, editB, editC, editD, editE, clickB, editF, editG, editH, layoutB);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** editB, under the name the callers use. */
    @NonNull
    public CustomEditText getFirstDateInput() {
        return editB;
    }

    /** editD, under the name the callers use. */
    @NonNull
    public CustomEditText getSecondDateInput() {
        return editD;
    }

    /** editG, under the name the callers use. */
    @NonNull
    public CustomEditText getMeetingTimeInput() {
        return editG;
    }

    /** clickA, under the name the callers use. */
    @NonNull
    public CustomClickTextView getMediaCount() {
        return clickA;
    }
}
