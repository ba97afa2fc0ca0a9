/*
 * Turns an inflated activity_dev_summary_details layout, whose root is a NestedScrollView, into
 * final typed fields for the summary's labels, values, goal and milestone sections and media view.
 * The inflate overloads lead to one three-argument method that inflates the layout and calls bind.
 * bind looks up every required child by id in a fixed order, casts it, and passes all of them to
 * the constructor, which only stores them. If any lookup returns null, binding ends with a
 * NullPointerException naming the first missing id. Adding, renaming or retyping a view in the
 * layout therefore means changing the field, the constructor and bind together.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.MediaView;
import com.google.android.gms.internal.ads.na_2;

/**
 * Binding for activity_dev_summary_details: a child's developmental summary, outcome by outcome.
 */
public final class ActivityDevSummaryDetailsBinding implements ViewProvider {
    /**
     * getView returns this same NestedScrollView, so the scrolling container, not an inner layout,
     * is what callers place on screen.
     */
    @NonNull
    public final NestedScrollView root;

    /**
     * Bound to dev_summary_media_view. The cast in bind needs the layout to declare a MediaView or
     * a subclass at that id, or it throws ClassCastException.
     */
    @NonNull
    public final MediaView devSummaryMediaView;

    /**
     * Bound to dev_summary_imv_profile and cast to ImageView, so any ImageView subclass declared
     * in the layout is accepted.
     */
    @NonNull
    public final ImageView devSummaryImvProfile;

    /**
     * Fields with Lb in their names are bound to dev_summary_lb_ ids, and fields with Tv to
     * dev_summary_tv_ ids. A pair such as devSummaryLbGoals and devSummaryTvGoals are two separate
     * views with distinct ids, and bind requires both.
     */
    @NonNull
    public final CustomTextView devSummaryLbChildrenGoals;

    @NonNull
    public final CustomTextView devSummaryLbDevMilestones;

    @NonNull
    public final CustomTextView devSummaryLbEducation;

    @NonNull
    public final CustomTextView devSummaryLbEducator;

    @NonNull
    public final CustomTextView devSummaryLbExperiences;

    @NonNull
    public final CustomTextView devSummaryLbFriends;

    @NonNull
    public final CustomTextView devSummaryLbGoals;

    /**
     * devSummaryLbLo1Notes through devSummaryLbLo5Notes are bound to dev_summary_lb_lo1_notes
     * through dev_summary_lb_lo5_notes. A layout that lacks any one of the five cannot be bound.
     */
    @NonNull
    public final CustomTextView devSummaryLbLo1Notes;

    @NonNull
    public final CustomTextView devSummaryLbLo2Notes;

    @NonNull
    public final CustomTextView devSummaryLbLo3Notes;

    @NonNull
    public final CustomTextView devSummaryLbLo4Notes;

    @NonNull
    public final CustomTextView devSummaryLbLo5Notes;

    @NonNull
    public final CustomTextView devSummaryLbMedia;

    /**
     * The two LinearLayout fields are bound to dev_summary_ll_children_goals and
     * dev_summary_ll_dev_milestones, and bind's cast requires a LinearLayout or a subclass at
     * those ids.
     */
    @NonNull
    public final LinearLayout devSummaryLlChildrenGoals;

    @NonNull
    public final LinearLayout devSummaryLlDevMilestones;

    /**
     * The plain value views for child, date, dob and the other headings are bound to
     * dev_summary_tv_ ids with the same word, for example devSummaryTvDob to dev_summary_tv_dob.
     */
    @NonNull
    public final CustomTextView devSummaryTvChild;

    @NonNull
    public final CustomTextView devSummaryTvDate;

    @NonNull
    public final CustomTextView devSummaryTvDob;

    @NonNull
    public final CustomTextView devSummaryTvEducation;

    @NonNull
    public final CustomTextView devSummaryTvEducator;

    @NonNull
    public final CustomTextView devSummaryTvExperiences;

    @NonNull
    public final CustomTextView devSummaryTvFriends;

    @NonNull
    public final CustomTextView devSummaryTvGoals;

    /**
     * devSummaryTvLo11 to devSummaryTvLo14 are bound to dev_summary_tv_lo1_1 to
     * dev_summary_tv_lo1_4. The field name drops the underscore, so Lo11 maps to lo1_1, not to an
     * id named lo11.
     */
    @NonNull
    public final CustomTextView devSummaryTvLo11;

    @NonNull
    public final CustomTextView devSummaryTvLo12;

    @NonNull
    public final CustomTextView devSummaryTvLo13;

    @NonNull
    public final CustomTextView devSummaryTvLo14;

    @NonNull
    public final CustomTextView devSummaryTvLo1Notes;

    /**
     * The lo2 row repeats the lo1 pattern with four views, dev_summary_tv_lo2_1 to
     * dev_summary_tv_lo2_4, plus its notes view.
     */
    @NonNull
    public final CustomTextView devSummaryTvLo21;

    @NonNull
    public final CustomTextView devSummaryTvLo22;

    @NonNull
    public final CustomTextView devSummaryTvLo23;

    @NonNull
    public final CustomTextView devSummaryTvLo24;

    @NonNull
    public final CustomTextView devSummaryTvLo2Notes;

    /**
     * The lo3 row has only two value views, dev_summary_tv_lo3_1 and dev_summary_tv_lo3_2. A third
     * view in the layout would need a new field, constructor parameter, lookup and argument before
     * code could reach it.
     */
    @NonNull
    public final CustomTextView devSummaryTvLo31;

    @NonNull
    public final CustomTextView devSummaryTvLo32;

    @NonNull
    public final CustomTextView devSummaryTvLo3Notes;

    /**
     * The lo4 row again has four value views, lo4_1 to lo4_4, then devSummaryTvLo4Notes.
     */
    @NonNull
    public final CustomTextView devSummaryTvLo41;

    @NonNull
    public final CustomTextView devSummaryTvLo42;

    @NonNull
    public final CustomTextView devSummaryTvLo43;

    @NonNull
    public final CustomTextView devSummaryTvLo44;

    @NonNull
    public final CustomTextView devSummaryTvLo4Notes;

    /**
     * The lo5 row is the largest, with five value views, dev_summary_tv_lo5_1 to
     * dev_summary_tv_lo5_5, bound in that order in bind.
     */
    @NonNull
    public final CustomTextView devSummaryTvLo51;

    @NonNull
    public final CustomTextView devSummaryTvLo52;

    @NonNull
    public final CustomTextView devSummaryTvLo53;

    @NonNull
    public final CustomTextView devSummaryTvLo54;

    @NonNull
    public final CustomTextView devSummaryTvLo55;

    @NonNull
    public final CustomTextView devSummaryTvLo5Notes;

    /**
     * Name, room and staff are bound to dev_summary_tv_name, dev_summary_tv_room and
     * dev_summary_tv_staff. bind looks them up after every lo view, so a layout missing one of
     * these and an lo view reports the lo id.
     */
    @NonNull
    public final CustomTextView devSummaryTvName;

    @NonNull
    public final CustomTextView devSummaryTvRoom;

    @NonNull
    public final CustomTextView devSummaryTvStaff;

    /**
     * Held as a plain View, so bind accepts a view of any class at dev_summary_v_dev_milestones
     * and checks only that it exists.
     */
    @NonNull
    public final View devSummaryVDevMilestones;

    /**
     * Stores each parameter in the field of the same name, with no checks. bind passes its lookups
     * in parameter order, and because many CustomTextView parameters sit side by side, swapping
     * two arguments would still compile but leave the fields pointing at the wrong views.
     */
    public ActivityDevSummaryDetailsBinding(@NonNull NestedScrollView root, @NonNull MediaView devSummaryMediaView, @NonNull ImageView devSummaryImvProfile, @NonNull CustomTextView devSummaryLbChildrenGoals, @NonNull CustomTextView devSummaryLbDevMilestones, @NonNull CustomTextView devSummaryLbEducation, @NonNull CustomTextView devSummaryLbEducator, @NonNull CustomTextView devSummaryLbExperiences, @NonNull CustomTextView devSummaryLbFriends, @NonNull CustomTextView devSummaryLbGoals, @NonNull CustomTextView devSummaryLbLo1Notes, @NonNull CustomTextView devSummaryLbLo2Notes, @NonNull CustomTextView devSummaryLbLo3Notes, @NonNull CustomTextView devSummaryLbLo4Notes, @NonNull CustomTextView devSummaryLbLo5Notes, @NonNull CustomTextView devSummaryLbMedia, @NonNull LinearLayout devSummaryLlChildrenGoals, @NonNull LinearLayout devSummaryLlDevMilestones, @NonNull CustomTextView devSummaryTvChild, @NonNull CustomTextView devSummaryTvDate, @NonNull CustomTextView devSummaryTvDob, @NonNull CustomTextView devSummaryTvEducation, @NonNull CustomTextView devSummaryTvEducator, @NonNull CustomTextView devSummaryTvExperiences, @NonNull CustomTextView devSummaryTvFriends, @NonNull CustomTextView devSummaryTvGoals, @NonNull CustomTextView devSummaryTvLo11, @NonNull CustomTextView devSummaryTvLo12, @NonNull CustomTextView devSummaryTvLo13, @NonNull CustomTextView devSummaryTvLo14, @NonNull CustomTextView devSummaryTvLo1Notes, @NonNull CustomTextView devSummaryTvLo21, @NonNull CustomTextView devSummaryTvLo22, @NonNull CustomTextView devSummaryTvLo23, @NonNull CustomTextView devSummaryTvLo24, @NonNull CustomTextView devSummaryTvLo2Notes, @NonNull CustomTextView devSummaryTvLo31, @NonNull CustomTextView devSummaryTvLo32, @NonNull CustomTextView devSummaryTvLo3Notes, @NonNull CustomTextView devSummaryTvLo41, @NonNull CustomTextView devSummaryTvLo42, @NonNull CustomTextView devSummaryTvLo43, @NonNull CustomTextView devSummaryTvLo44, @NonNull CustomTextView devSummaryTvLo4Notes, @NonNull CustomTextView devSummaryTvLo51, @NonNull CustomTextView devSummaryTvLo52, @NonNull CustomTextView devSummaryTvLo53, @NonNull CustomTextView devSummaryTvLo54, @NonNull CustomTextView devSummaryTvLo55, @NonNull CustomTextView devSummaryTvLo5Notes, @NonNull CustomTextView devSummaryTvName, @NonNull CustomTextView devSummaryTvRoom, @NonNull CustomTextView devSummaryTvStaff, @NonNull View devSummaryVDevMilestones) {
        this.root = root;
        this.devSummaryMediaView = devSummaryMediaView;
        this.devSummaryImvProfile = devSummaryImvProfile;
        this.devSummaryLbChildrenGoals = devSummaryLbChildrenGoals;
        this.devSummaryLbDevMilestones = devSummaryLbDevMilestones;
        this.devSummaryLbEducation = devSummaryLbEducation;
        this.devSummaryLbEducator = devSummaryLbEducator;
        this.devSummaryLbExperiences = devSummaryLbExperiences;
        this.devSummaryLbFriends = devSummaryLbFriends;
        this.devSummaryLbGoals = devSummaryLbGoals;
        this.devSummaryLbLo1Notes = devSummaryLbLo1Notes;
        this.devSummaryLbLo2Notes = devSummaryLbLo2Notes;
        this.devSummaryLbLo3Notes = devSummaryLbLo3Notes;
        this.devSummaryLbLo4Notes = devSummaryLbLo4Notes;
        this.devSummaryLbLo5Notes = devSummaryLbLo5Notes;
        this.devSummaryLbMedia = devSummaryLbMedia;
        this.devSummaryLlChildrenGoals = devSummaryLlChildrenGoals;
        this.devSummaryLlDevMilestones = devSummaryLlDevMilestones;
        this.devSummaryTvChild = devSummaryTvChild;
        this.devSummaryTvDate = devSummaryTvDate;
        this.devSummaryTvDob = devSummaryTvDob;
        this.devSummaryTvEducation = devSummaryTvEducation;
        this.devSummaryTvEducator = devSummaryTvEducator;
        this.devSummaryTvExperiences = devSummaryTvExperiences;
        this.devSummaryTvFriends = devSummaryTvFriends;
        this.devSummaryTvGoals = devSummaryTvGoals;
        this.devSummaryTvLo11 = devSummaryTvLo11;
        this.devSummaryTvLo12 = devSummaryTvLo12;
        this.devSummaryTvLo13 = devSummaryTvLo13;
        this.devSummaryTvLo14 = devSummaryTvLo14;
        this.devSummaryTvLo1Notes = devSummaryTvLo1Notes;
        this.devSummaryTvLo21 = devSummaryTvLo21;
        this.devSummaryTvLo22 = devSummaryTvLo22;
        this.devSummaryTvLo23 = devSummaryTvLo23;
        this.devSummaryTvLo24 = devSummaryTvLo24;
        this.devSummaryTvLo2Notes = devSummaryTvLo2Notes;
        this.devSummaryTvLo31 = devSummaryTvLo31;
        this.devSummaryTvLo32 = devSummaryTvLo32;
        this.devSummaryTvLo3Notes = devSummaryTvLo3Notes;
        this.devSummaryTvLo41 = devSummaryTvLo41;
        this.devSummaryTvLo42 = devSummaryTvLo42;
        this.devSummaryTvLo43 = devSummaryTvLo43;
        this.devSummaryTvLo44 = devSummaryTvLo44;
        this.devSummaryTvLo4Notes = devSummaryTvLo4Notes;
        this.devSummaryTvLo51 = devSummaryTvLo51;
        this.devSummaryTvLo52 = devSummaryTvLo52;
        this.devSummaryTvLo53 = devSummaryTvLo53;
        this.devSummaryTvLo54 = devSummaryTvLo54;
        this.devSummaryTvLo55 = devSummaryTvLo55;
        this.devSummaryTvLo5Notes = devSummaryTvLo5Notes;
        this.devSummaryTvName = devSummaryTvName;
        this.devSummaryTvRoom = devSummaryTvRoom;
        this.devSummaryTvStaff = devSummaryTvStaff;
        this.devSummaryVDevMilestones = devSummaryVDevMilestones;
    }

    /**
     * Returns the root this binding was built from, not a new view, so repeated calls give the
     * same object.
     */
    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** Inflates activity_dev_summary_details without a parent. */
    @NonNull
    public static ActivityDevSummaryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no parent to build LayoutParams from, so the layout_
        // attributes on the root element are not applied to the returned view.
        return inflate(inflater, null, false);
    }

    /** Inflates activity_dev_summary_details with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static ActivityDevSummaryDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Passes attachToParent as false, so parent only supplies layout params and the caller
        // adds the view itself.
        return inflate(inflater, parent, false);
    }

    /** Inflates activity_dev_summary_details; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static ActivityDevSummaryDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout root itself rather
        // than parent, which bind needs as its root argument.
        View root = inflater.inflate(LayoutRes.activity_dev_summary_details, parent, false);
        // When true, parent must not be null, or addView throws NullPointerException. The view
        // joins parent with the params the inflater built from it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a required view is missing, the exception is thrown while
        // root stays attached to parent.
        return bind(root);
    }

    /** Binds a view inflated from activity_dev_summary_details; its root must be a NestedScrollView. */
    @NonNull
    public static ActivityDevSummaryDetailsBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the layout root is not a NestedScrollView. The untyped
        // rootView is still used for the lookups and for the resource name on failure.
        NestedScrollView root = (NestedScrollView) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        // Every null check leaves this block through break, leaving id at the failed lookup. The
        // only way out of the method apart from the throw is the return at the end of the block.
        miss: {
            // The toolbar is looked up first, so a layout missing both the toolbar and the media
            // view reports layout_toolbar.
            id = ViewIds.layout_toolbar;
            View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
            if (toolbarRoot == null) break miss;
            // The toolbar view is handed to na_2.b and nothing it returns is kept. The binding has
            // no toolbar field.
            na_2.b(toolbarRoot);
            // The media view and profile image are checked before any label, so their absence is
            // reported ahead of missing text views.
            id = ViewIds.dev_summary_media_view;
            MediaView devSummaryMediaView = (MediaView) ViewBindings.findChildViewById(rootView, id);
            if (devSummaryMediaView == null) break miss;
            id = ViewIds.dev_summary_imv_profile;
            ImageView devSummaryImvProfile = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (devSummaryImvProfile == null) break miss;
            // The label lookups follow in the order of their fields: children goals, dev
            // milestones, education, educator, experiences, friends, goals, the five notes labels,
            // then media.
            id = ViewIds.dev_summary_lb_children_goals;
            CustomTextView devSummaryLbChildrenGoals = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (devSummaryLbChildrenGoals == null) break miss;
            id = ViewIds.dev_summary_lb_dev_milestones;
            CustomTextView devSummaryLbDevMilestones = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (devSummaryLbDevMilestones == null) break miss;
            id = ViewIds.dev_summary_lb_education;
            CustomTextView devSummaryLbEducation = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (devSummaryLbEducation == null) break miss;
            id = ViewIds.dev_summary_lb_educator;
            CustomTextView devSummaryLbEducator = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (devSummaryLbEducator == null) break miss;
            id = ViewIds.dev_summary_lb_experiences;
            CustomTextView devSummaryLbExperiences = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (devSummaryLbExperiences == null) break miss;
            id = ViewIds.dev_summary_lb_friends;
            CustomTextView devSummaryLbFriends = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (devSummaryLbFriends == null) break miss;
            id = ViewIds.dev_summary_lb_goals;
            CustomTextView devSummaryLbGoals = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (devSummaryLbGoals == null) break miss;
            id = ViewIds.dev_summary_lb_lo1_notes;
            CustomTextView devSummaryLbLo1Notes = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (devSummaryLbLo1Notes == null) break miss;
            id = ViewIds.dev_summary_lb_lo2_notes;
            CustomTextView devSummaryLbLo2Notes = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (devSummaryLbLo2Notes == null) break miss;
            id = ViewIds.dev_summary_lb_lo3_notes;
            CustomTextView devSummaryLbLo3Notes = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (devSummaryLbLo3Notes == null) break miss;
            id = ViewIds.dev_summary_lb_lo4_notes;
            CustomTextView devSummaryLbLo4Notes = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (devSummaryLbLo4Notes == null) break miss;
            id = ViewIds.dev_summary_lb_lo5_notes;
            CustomTextView devSummaryLbLo5Notes = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (devSummaryLbLo5Notes == null) break miss;
            id = ViewIds.dev_summary_lb_media;
            CustomTextView devSummaryLbMedia = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (devSummaryLbMedia == null) break miss;
            // Both section layouts are required. A missing dev_summary_ll_children_goals is
            // reported before dev_summary_ll_dev_milestones is tried.
            id = ViewIds.dev_summary_ll_children_goals;
            LinearLayout devSummaryLlChildrenGoals = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (devSummaryLlChildrenGoals == null) break miss;
            id = ViewIds.dev_summary_ll_dev_milestones;
            LinearLayout devSummaryLlDevMilestones = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (devSummaryLlDevMilestones == null) break miss;
            // The heading values child, date, dob, education, educator, experiences, friends and
            // goals come before the lo rows, in the same order as the labels above.
            id = ViewIds.dev_summary_tv_child;
            CustomTextView devSummaryTvChild = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (devSummaryTvChild == null) break miss;
            id = ViewIds.dev_summary_tv_date;
            CustomTextView devSummaryTvDate = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (devSummaryTvDate == null) break miss;
            id = ViewIds.dev_summary_tv_dob;
            CustomTextView devSummaryTvDob = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (devSummaryTvDob == null) break miss;
            id = ViewIds.dev_summary_tv_education;
            CustomTextView devSummaryTvEducation = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (devSummaryTvEducation == null) break miss;
            id = ViewIds.dev_summary_tv_educator;
            CustomTextView devSummaryTvEducator = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (devSummaryTvEducator == null) break miss;
            id = ViewIds.dev_summary_tv_experiences;
            CustomTextView devSummaryTvExperiences = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (devSummaryTvExperiences == null) break miss;
            id = ViewIds.dev_summary_tv_friends;
            CustomTextView devSummaryTvFriends = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (devSummaryTvFriends == null) break miss;
            id = ViewIds.dev_summary_tv_goals;
            CustomTextView devSummaryTvGoals = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (devSummaryTvGoals == null) break miss;
            // Each lo row is looked up as its numbered views first and then its notes view, for
            // example lo1_1 to lo1_4, then lo1_notes.
            id = ViewIds.dev_summary_tv_lo1_1;
            CustomTextView devSummaryTvLo11 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (devSummaryTvLo11 == null) break miss;
            id = ViewIds.dev_summary_tv_lo1_2;
            CustomTextView devSummaryTvLo12 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (devSummaryTvLo12 == null) break miss;
            id = ViewIds.dev_summary_tv_lo1_3;
            CustomTextView devSummaryTvLo13 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (devSummaryTvLo13 == null) break miss;
            id = ViewIds.dev_summary_tv_lo1_4;
            CustomTextView devSummaryTvLo14 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (devSummaryTvLo14 == null) break miss;
            id = ViewIds.dev_summary_tv_lo1_notes;
            CustomTextView devSummaryTvLo1Notes = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (devSummaryTvLo1Notes == null) break miss;
            id = ViewIds.dev_summary_tv_lo2_1;
            CustomTextView devSummaryTvLo21 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (devSummaryTvLo21 == null) break miss;
            id = ViewIds.dev_summary_tv_lo2_2;
            CustomTextView devSummaryTvLo22 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (devSummaryTvLo22 == null) break miss;
            id = ViewIds.dev_summary_tv_lo2_3;
            CustomTextView devSummaryTvLo23 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (devSummaryTvLo23 == null) break miss;
            id = ViewIds.dev_summary_tv_lo2_4;
            CustomTextView devSummaryTvLo24 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (devSummaryTvLo24 == null) break miss;
            id = ViewIds.dev_summary_tv_lo2_notes;
            CustomTextView devSummaryTvLo2Notes = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (devSummaryTvLo2Notes == null) break miss;
            // Only lo3_1 and lo3_2 are requested for the lo3 row before its notes view, matching
            // the two lo3 fields.
            id = ViewIds.dev_summary_tv_lo3_1;
            CustomTextView devSummaryTvLo31 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (devSummaryTvLo31 == null) break miss;
            id = ViewIds.dev_summary_tv_lo3_2;
            CustomTextView devSummaryTvLo32 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (devSummaryTvLo32 == null) break miss;
            id = ViewIds.dev_summary_tv_lo3_notes;
            CustomTextView devSummaryTvLo3Notes = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (devSummaryTvLo3Notes == null) break miss;
            id = ViewIds.dev_summary_tv_lo4_1;
            CustomTextView devSummaryTvLo41 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (devSummaryTvLo41 == null) break miss;
            id = ViewIds.dev_summary_tv_lo4_2;
            CustomTextView devSummaryTvLo42 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (devSummaryTvLo42 == null) break miss;
            id = ViewIds.dev_summary_tv_lo4_3;
            CustomTextView devSummaryTvLo43 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (devSummaryTvLo43 == null) break miss;
            id = ViewIds.dev_summary_tv_lo4_4;
            CustomTextView devSummaryTvLo44 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (devSummaryTvLo44 == null) break miss;
            id = ViewIds.dev_summary_tv_lo4_notes;
            CustomTextView devSummaryTvLo4Notes = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (devSummaryTvLo4Notes == null) break miss;
            // The lo5 row is checked from lo5_1 through lo5_5 before lo5_notes, so a missing lo5_3
            // is reported even when lo5_4 and lo5_5 are missing too.
            id = ViewIds.dev_summary_tv_lo5_1;
            CustomTextView devSummaryTvLo51 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (devSummaryTvLo51 == null) break miss;
            id = ViewIds.dev_summary_tv_lo5_2;
            CustomTextView devSummaryTvLo52 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (devSummaryTvLo52 == null) break miss;
            id = ViewIds.dev_summary_tv_lo5_3;
            CustomTextView devSummaryTvLo53 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (devSummaryTvLo53 == null) break miss;
            id = ViewIds.dev_summary_tv_lo5_4;
            CustomTextView devSummaryTvLo54 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (devSummaryTvLo54 == null) break miss;
            id = ViewIds.dev_summary_tv_lo5_5;
            CustomTextView devSummaryTvLo55 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (devSummaryTvLo55 == null) break miss;
            id = ViewIds.dev_summary_tv_lo5_notes;
            CustomTextView devSummaryTvLo5Notes = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (devSummaryTvLo5Notes == null) break miss;
            id = ViewIds.dev_summary_tv_name;
            CustomTextView devSummaryTvName = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (devSummaryTvName == null) break miss;
            id = ViewIds.dev_summary_tv_room;
            CustomTextView devSummaryTvRoom = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (devSummaryTvRoom == null) break miss;
            id = ViewIds.dev_summary_tv_staff;
            CustomTextView devSummaryTvStaff = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (devSummaryTvStaff == null) break miss;
            // The last lookup has no cast, like the toolbar, and only its presence is checked.
            id = ViewIds.dev_summary_v_dev_milestones;
            View devSummaryVDevMilestones = ViewBindings.findChildViewById(rootView, id);
            if (devSummaryVDevMilestones == null) break miss;
            // Reached only when every lookup above has found its view. The arguments follow the
            // constructor's parameter order, which bind must keep in step whenever a field is
            // added or moved.
            return new ActivityDevSummaryDetailsBinding(root, devSummaryMediaView, devSummaryImvProfile, devSummaryLbChildrenGoals, devSummaryLbDevMilestones, devSummaryLbEducation, devSummaryLbEducator, devSummaryLbExperiences, devSummaryLbFriends, devSummaryLbGoals, devSummaryLbLo1Notes, devSummaryLbLo2Notes, devSummaryLbLo3Notes, devSummaryLbLo4Notes, devSummaryLbLo5Notes, devSummaryLbMedia, devSummaryLlChildrenGoals, devSummaryLlDevMilestones, devSummaryTvChild, devSummaryTvDate, devSummaryTvDob, devSummaryTvEducation, devSummaryTvEducator, devSummaryTvExperiences, devSummaryTvFriends, devSummaryTvGoals, devSummaryTvLo11, devSummaryTvLo12, devSummaryTvLo13, devSummaryTvLo14, devSummaryTvLo1Notes, devSummaryTvLo21, devSummaryTvLo22, devSummaryTvLo23, devSummaryTvLo24, devSummaryTvLo2Notes, devSummaryTvLo31, devSummaryTvLo32, devSummaryTvLo3Notes, devSummaryTvLo41, devSummaryTvLo42, devSummaryTvLo43, devSummaryTvLo44, devSummaryTvLo4Notes, devSummaryTvLo51, devSummaryTvLo52, devSummaryTvLo53, devSummaryTvLo54, devSummaryTvLo55, devSummaryTvLo5Notes, devSummaryTvName, devSummaryTvRoom, devSummaryTvStaff, devSummaryVDevMilestones);
        }
        // getResourceName gives the full resource name, in the form package:type/entry, for the id
        // of the failed lookup. If id were not known to rootView's resources,
        // Resources.NotFoundException would be thrown instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see a NullPointerException whose message, not its type, tells which view is
        // missing, so the resource name must be read from the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
