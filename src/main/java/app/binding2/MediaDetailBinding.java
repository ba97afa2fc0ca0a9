/*
 * Holds the views of the activity_staff_meeting_details layout under a LinearLayout root. inflate
 * builds the tree and passes its root to bind, which first requires layout_toolbar and passes it
 * to na_2.b, then looks up twenty meeting_detail_ views in ID order and hands them to the
 * constructor in that order. The first ID not found ends the lookup with a NullPointerException
 * naming that resource. Text fields are numbered by lookup position: textView1 to textView5 come
 * from the lb_ IDs and textView6 to textView14 from the tv_ IDs.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.MediaView;

import app.view.ViewProvider;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutRes;
import app.di.ViewIds;
import com.google.android.gms.internal.ads.na_2;

public final class MediaDetailBinding implements ViewProvider {

    /**
     * Bound from meeting_detail_imv_medias.
     */
    public final MediaView mediaView;

    /**
     * The inflated root, cast to LinearLayout in bind; getView returns it.
     */
    public final LinearLayout rootLayout;

    /**
     * Bound from meeting_detail_rb_apologies.
     */
    public final RadioButton radioButton1;

    /**
     * Bound from meeting_detail_rb_attending.
     */
    public final RadioButton radioButton2;

    /**
     * Bound from meeting_detail_rv_staff_agenda.
     */
    public final RecyclerView recyclerView1;

    /**
     * Bound from meeting_detail_rv_staffs.
     */
    public final RecyclerView recyclerView2;

    /**
     * Bound from meeting_detail_btn_submit; the only CustomClickTextView field here.
     */
    public final CustomClickTextView titleTextView;

    /**
     * Bound from meeting_detail_lb_medias.
     */
    public final CustomTextView textView1;

    /**
     * Bound from meeting_detail_tv_next_meeting.
     */
    public final CustomTextView textView10;

    /**
     * Bound from meeting_detail_tv_note.
     */
    public final CustomTextView textView11;

    /**
     * Bound from meeting_detail_tv_staff.
     */
    public final CustomTextView textView12;

    /**
     * Bound from meeting_detail_tv_time.
     */
    public final CustomTextView textView13;

    /**
     * Bound from meeting_detail_tv_title, the last ID bind looks up.
     */
    public final CustomTextView textView14;

    /**
     * Bound from meeting_detail_lb_minutes.
     */
    public final CustomTextView textView2;

    /**
     * Bound from meeting_detail_lb_next_meeting.
     */
    public final CustomTextView textView3;

    /**
     * Bound from meeting_detail_lb_staff_agenda.
     */
    public final CustomTextView textView4;

    /**
     * Bound from meeting_detail_lb_staffs.
     */
    public final CustomTextView textView5;

    /**
     * Bound from meeting_detail_tv_agenda.
     */
    public final CustomTextView textView6;

    /**
     * Bound from meeting_detail_tv_apology.
     */
    public final CustomTextView textView7;

    /**
     * Bound from meeting_detail_tv_attendance.
     */
    public final CustomTextView textView8;

    /**
     * Bound from meeting_detail_tv_minutes.
     */
    public final CustomTextView textView9;

    /**
     * Parameters follow bind's lookup order, with fourteen CustomTextView slots split into a run
     * of five and a run of nine; a swapped text argument still compiles, so keep this list and
     * bind's call aligned.
     */
    public MediaDetailBinding(LinearLayout rootView,
                              CustomClickTextView titleTextView,
                              MediaView mediaView,
                              CustomTextView textView1,
                              CustomTextView textView2,
                              CustomTextView textView3,
                              CustomTextView textView4,
                              CustomTextView textView5,
                              RadioButton radioButton1,
                              RadioButton radioButton2,
                              RecyclerView recyclerView1,
                              RecyclerView recyclerView2,
                              CustomTextView textView6,
                              CustomTextView textView7,
                              CustomTextView textView8,
                              CustomTextView textView9,
                              CustomTextView textView10,
                              CustomTextView textView11,
                              CustomTextView textView12,
                              CustomTextView textView13,
                              CustomTextView textView14) {

        // Each field receives the parameter of the same name, so the order of these lines does not
        // matter.
        this.rootLayout = rootView;
        this.titleTextView = titleTextView;
        this.mediaView = mediaView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
    }

    @Override
    public final View getView() {
        return rootLayout;
    }

    /** Inflates activity_staff_meeting_details without a parent. */
    @NonNull
    public static MediaDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so the root's
        // layout_ attributes take effect only once a parent assigns params.
        return inflate(inflater, null, false);
    }

    /** Inflates activity_staff_meeting_details; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static MediaDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, because LayoutInflater.inflate with attach set to true
        // returns the parent instead of the inflated root, and bind needs the root.
        View root = inflater.inflate(LayoutRes.activity_staff_meeting_details, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; a null parent here throws
            // NullPointerException.
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view is reported with root already added to
        // parent.
        return bind(root);
    }

    /** Binds a view inflated from activity_staff_meeting_details; its root must be a LinearLayout. */
    @NonNull
    public static MediaDetailBinding bind(@NonNull View rootView) {
        // The cast comes first, so a root of another class fails with ClassCastException before
        // any ID is checked.
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        // Each step breaks out on null; findChildViewById searches the subtrees of rootView's
        // children, and each cast throws ClassCastException if the matched view has another class.
        miss: {
            id = ViewIds.layout_toolbar;
            // The toolbar is checked before any meeting_detail_ view, so a layout missing it and
            // others reports layout_toolbar.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            na_2.b(toolbar);
            id = ViewIds.meeting_detail_btn_submit;
            CustomClickTextView titleTextView = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) break miss;
            id = ViewIds.meeting_detail_imv_medias;
            MediaView mediaView = (MediaView) ViewBindings.findChildViewById(rootView, id);
            if (mediaView == null) break miss;
            id = ViewIds.meeting_detail_lb_medias;
            CustomTextView textView1 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) break miss;
            id = ViewIds.meeting_detail_lb_minutes;
            CustomTextView textView2 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) break miss;
            id = ViewIds.meeting_detail_lb_next_meeting;
            CustomTextView textView3 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) break miss;
            id = ViewIds.meeting_detail_lb_staff_agenda;
            CustomTextView textView4 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) break miss;
            id = ViewIds.meeting_detail_lb_staffs;
            CustomTextView textView5 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) break miss;
            id = ViewIds.meeting_detail_rb_apologies;
            RadioButton radioButton1 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radioButton1 == null) break miss;
            id = ViewIds.meeting_detail_rb_attending;
            RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radioButton2 == null) break miss;
            id = ViewIds.meeting_detail_rv_staff_agenda;
            RecyclerView recyclerView1 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView1 == null) break miss;
            id = ViewIds.meeting_detail_rv_staffs;
            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView2 == null) break miss;
            id = ViewIds.meeting_detail_tv_agenda;
            CustomTextView textView6 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) break miss;
            id = ViewIds.meeting_detail_tv_apology;
            CustomTextView textView7 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) break miss;
            id = ViewIds.meeting_detail_tv_attendance;
            CustomTextView textView8 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) break miss;
            id = ViewIds.meeting_detail_tv_minutes;
            CustomTextView textView9 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) break miss;
            id = ViewIds.meeting_detail_tv_next_meeting;
            CustomTextView textView10 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) break miss;
            id = ViewIds.meeting_detail_tv_note;
            CustomTextView textView11 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (textView11 == null) break miss;
            id = ViewIds.meeting_detail_tv_staff;
            CustomTextView textView12 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (textView12 == null) break miss;
            id = ViewIds.meeting_detail_tv_time;
            CustomTextView textView13 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (textView13 == null) break miss;
            id = ViewIds.meeting_detail_tv_title;
            CustomTextView textView14 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (textView14 == null) break miss;
            // Reached only when the toolbar and all twenty children were found.
            return new MediaDetailBinding(root, titleTextView, mediaView, textView1, textView2, textView3, textView4, textView5, radioButton1, radioButton2, recyclerView1, recyclerView2, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14);
        }
        // Runs only after a break, with id still set to the failed lookup; for example, a layout
        // lacking meeting_detail_rb_attending passes the nine earlier checks and reports that ID's
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
