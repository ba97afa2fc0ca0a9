/*
 * Binds the hazard log detail layout (activity_hazard_log_details) to typed view fields. The three
 * inflate overloads all funnel into the three-argument one, which inflates the layout, optionally
 * attaches it, and hands the result to bind. bind looks up every required child by id in a fixed
 * order, casting each one. The first missing view stops the lookup and raises an exception naming
 * that id, so a binding only ever exists with every field set. The toolbar is required but no
 * field keeps it.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.MediaView;
import com.google.android.gms.internal.ads.na_2;

/**
 * Binding for activity_hazard_log_details: a hazard's details, its status choice, progress notes, media and team.
 */
public final class FormDetailBinding implements ViewProvider {
    /**
     * The layout's root, checked in bind to be a LinearLayout.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * Filled from hazard_btn_submit, the submit button.
     */
    @NonNull
    public final CustomClickTextView actionText;

    /**
     * Filled from hazard_detail_edt_progress_notes, the progress-notes input.
     */
    @NonNull
    public final CustomEditText searchInput;

    /**
     * Filled from hazard_detail_hv_avatars.
     */
    @NonNull
    public final HorizontalScrollView scrollView;

    /**
     * Filled from hazard_detail_lb_date, a label.
     */
    @NonNull
    public final CustomTextView titleText;

    /**
     * Filled from hazard_detail_lb_log_date, a label.
     */
    @NonNull
    public final CustomTextView subtitleText;

    /**
     * Filled from hazard_detail_lb_media, a label.
     */
    @NonNull
    public final CustomTextView bodyText;

    /**
     * Filled from hazard_detail_lb_priority, a label.
     */
    @NonNull
    public final CustomTextView footerText;

    /**
     * Filled from hazard_detail_lb_progress_notes, a label.
     */
    @NonNull
    public final CustomTextView startText;

    /**
     * Filled from hazard_detail_lb_solution, a label.
     */
    @NonNull
    public final CustomTextView endText;

    /**
     * Filled from hazard_detail_ll_avatars, the row inside the avatars scroll view.
     */
    @NonNull
    public final LinearLayout mediaContainer;

    /**
     * Filled from hazard_detail_mv_media.
     */
    @NonNull
    public final MediaView mediaView;

    /**
     * Filled from hazard_detail_tv_date; infoText1 to infoText7 follow the tv_ ids in alphabetical
     * order: date, description, location, log_date, priority, solution, title.
     */
    @NonNull
    public final CustomTextView infoText1;

    @NonNull
    public final CustomTextView infoText2;

    @NonNull
    public final CustomTextView infoText3;

    @NonNull
    public final CustomTextView infoText4;

    @NonNull
    public final CustomTextView infoText5;

    @NonNull
    public final CustomTextView infoText6;

    @NonNull
    public final CustomTextView infoText7;

    /**
     * Filled from hazard_rb_status_in_progress.
     */
    @NonNull
    public final RadioButton optionYes;

    /**
     * Filled from hazard_rb_status_open.
     */
    @NonNull
    public final RadioButton optionNo;

    /**
     * Filled from hazard_rb_status_resolve.
     */
    @NonNull
    public final RadioButton optionOther;

    /**
     * Stores the views exactly as given, without checks; bind is what guarantees they exist and
     * have the right types.
     */
    public FormDetailBinding(@NonNull LinearLayout root, @NonNull CustomClickTextView actionText, @NonNull CustomEditText searchInput, @NonNull HorizontalScrollView scrollView, @NonNull CustomTextView titleText, @NonNull CustomTextView subtitleText, @NonNull CustomTextView bodyText, @NonNull CustomTextView footerText, @NonNull CustomTextView startText, @NonNull CustomTextView endText, @NonNull LinearLayout mediaContainer, @NonNull MediaView mediaView, @NonNull CustomTextView infoText1, @NonNull CustomTextView infoText2, @NonNull CustomTextView infoText3, @NonNull CustomTextView infoText4, @NonNull CustomTextView infoText5, @NonNull CustomTextView infoText6, @NonNull CustomTextView infoText7, @NonNull RadioButton optionYes, @NonNull RadioButton optionNo, @NonNull RadioButton optionOther) {
        this.root = root;
        this.actionText = actionText;
        this.searchInput = searchInput;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.footerText = footerText;
        this.startText = startText;
        this.endText = endText;
        this.mediaContainer = mediaContainer;
        this.mediaView = mediaView;
        this.infoText1 = infoText1;
        this.infoText2 = infoText2;
        this.infoText3 = infoText3;
        this.infoText4 = infoText4;
        this.infoText5 = infoText5;
        this.infoText6 = infoText6;
        this.infoText7 = infoText7;
        this.optionYes = optionYes;
        this.optionNo = optionNo;
        this.optionOther = optionOther;
    }

    @Override
    @NonNull
    public View getView() {
        // The same LinearLayout that bind cast from the inflated view.
        return root;
    }

    /** Inflates activity_hazard_log_details without a parent. */
    @NonNull
    public static FormDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's own layout params in the XML are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    /** Inflates activity_hazard_log_details with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static FormDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // The parent only supplies layout params; the caller must add the view itself.
        return inflate(inflater, parent, false);
    }

    /** Inflates activity_hazard_log_details; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static FormDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the inflated root; with true, LayoutInflater
        // would return the parent, and bind would then try to cast the parent.
        View root = inflater.inflate(LayoutRes.activity_hazard_log_details, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from activity_hazard_log_details; its root must be a LinearLayout. */
    @NonNull
    public static FormDetailBinding bind(@NonNull View rootView) {
        // A root of any other type throws ClassCastException here, before any child is checked.
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        // Each lookup that comes back null breaks out of this block to the throw after it; only a
        // complete set reaches the return.
        miss: {
            id = ViewIds.layout_toolbar;
            View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
            // The toolbar is only checked and passed to na_2.b; it is not part of the binding.
            if (toolbarRoot == null) break miss;
            na_2.b(toolbarRoot);
            id = ViewIds.hazard_btn_submit;
            // A view that has the id but is of another class throws ClassCastException here rather
            // than taking the missing-view path.
            CustomClickTextView actionText = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) break miss;
            id = ViewIds.hazard_detail_edt_progress_notes;
            CustomEditText searchInput = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) break miss;
            id = ViewIds.hazard_detail_hv_avatars;
            HorizontalScrollView scrollView = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) break miss;
            id = ViewIds.hazard_detail_lb_date;
            CustomTextView titleText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break miss;
            id = ViewIds.hazard_detail_lb_log_date;
            CustomTextView subtitleText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) break miss;
            id = ViewIds.hazard_detail_lb_media;
            CustomTextView bodyText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) break miss;
            id = ViewIds.hazard_detail_lb_priority;
            CustomTextView footerText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) break miss;
            id = ViewIds.hazard_detail_lb_progress_notes;
            CustomTextView startText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (startText == null) break miss;
            id = ViewIds.hazard_detail_lb_solution;
            CustomTextView endText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (endText == null) break miss;
            id = ViewIds.hazard_detail_ll_avatars;
            LinearLayout mediaContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (mediaContainer == null) break miss;
            id = ViewIds.hazard_detail_mv_media;
            MediaView mediaView = (MediaView) ViewBindings.findChildViewById(rootView, id);
            if (mediaView == null) break miss;
            id = ViewIds.hazard_detail_tv_date;
            CustomTextView infoText1 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (infoText1 == null) break miss;
            id = ViewIds.hazard_detail_tv_description;
            CustomTextView infoText2 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (infoText2 == null) break miss;
            id = ViewIds.hazard_detail_tv_location;
            CustomTextView infoText3 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (infoText3 == null) break miss;
            id = ViewIds.hazard_detail_tv_log_date;
            CustomTextView infoText4 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (infoText4 == null) break miss;
            id = ViewIds.hazard_detail_tv_priority;
            CustomTextView infoText5 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (infoText5 == null) break miss;
            id = ViewIds.hazard_detail_tv_solution;
            CustomTextView infoText6 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (infoText6 == null) break miss;
            id = ViewIds.hazard_detail_tv_title;
            CustomTextView infoText7 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (infoText7 == null) break miss;
            id = ViewIds.hazard_rb_status_in_progress;
            // Three RadioButtons follow: in progress, open and resolve, in that order.
            RadioButton optionYes = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (optionYes == null) break miss;
            id = ViewIds.hazard_rb_status_open;
            RadioButton optionNo = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (optionNo == null) break miss;
            id = ViewIds.hazard_rb_status_resolve;
            RadioButton optionOther = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (optionOther == null) break miss;
            // The arguments must stay in the constructor's parameter order; most are
            // CustomTextView, so swapping two would still compile but bind the wrong view.
            return new FormDetailBinding(root, actionText, searchInput, scrollView, titleText, subtitleText, bodyText, footerText, startText, endText, mediaContainer, mediaView, infoText1, infoText2, infoText3, infoText4, infoText5, infoText6, infoText7, optionYes, optionNo, optionOther);
        }
        // id still holds the lookup that failed. For example, if hazard_detail_mv_media is
        // missing, id is that value and getResourceName gives its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked NullPointerException, so callers are not forced to handle a layout that
        // lacks a view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
