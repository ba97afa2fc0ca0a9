/*
 * Gives typed access to the activity_event_details layout. Its LinearLayout root holds four
 * clickable texts, a ScalingImageView, four CustomTextViews, a FlowLayout and an inner
 * LinearLayout. Both inflate overloads hand the new root to bind. bind looks up the eleven
 * children and the toolbar in id order and throws a NullPointerException naming the first one not
 * found. Fields are numbered by lookup order, and the getTag..., getLabel... and other getters
 * return them under the names callers use.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.ScalingImageView;

import com.nex3z.flowlayout.FlowLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutRes;
import app.di.ViewIds;
import com.google.android.gms.internal.ads.na_2;

public final class TagsDetailBinding implements ViewProvider {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final CustomClickTextView firstClickTextView;

    @NonNull
    public final CustomClickTextView secondClickTextView;

    @NonNull
    public final CustomClickTextView thirdClickTextView;

    @NonNull
    public final ScalingImageView scalingImageView;

    @NonNull
    public final CustomClickTextView fourthClickTextView;

    @NonNull
    public final CustomTextView firstTextView;

    @NonNull
    public final CustomTextView secondTextView;

    @NonNull
    public final CustomTextView thirdTextView;

    @NonNull
    public final CustomTextView fourthTextView;

    @NonNull
    public final FlowLayout flowLayout;

    @NonNull
    public final LinearLayout linearLayout;

    /**
     * The constructor takes the eleven children plus the root in bind's lookup order. The fourth
     * click text is taken after the image, not with the other three.
     */
    public TagsDetailBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull CustomClickTextView firstClickTextView,
            @NonNull CustomClickTextView secondClickTextView,
            @NonNull CustomClickTextView thirdClickTextView,
            @NonNull ScalingImageView scalingImageView,
            @NonNull CustomClickTextView fourthClickTextView,
            @NonNull CustomTextView firstTextView,
            @NonNull CustomTextView secondTextView,
            @NonNull CustomTextView thirdTextView,
            @NonNull CustomTextView fourthTextView,
            @NonNull FlowLayout flowLayout,
            @NonNull LinearLayout linearLayout
    ) {
        this.rootLayout = rootLayout;
        this.firstClickTextView = firstClickTextView;
        this.secondClickTextView = secondClickTextView;
        this.thirdClickTextView = thirdClickTextView;
        this.scalingImageView = scalingImageView;
        this.fourthClickTextView = fourthClickTextView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.flowLayout = flowLayout;
        this.linearLayout = linearLayout;
    }

    @Override
    @NonNull
    public View getView() {
        return rootLayout;
    }

    /** firstClickTextView, under the name the callers use. */
    @NonNull
    public CustomClickTextView getTagOne() {
        // firstClickTextView is the event_detail_btn_going view.
        return firstClickTextView;
    }

    /** secondClickTextView, under the name the callers use. */
    @NonNull
    public CustomClickTextView getTagTwo() {
        // secondClickTextView is the event_detail_btn_maybe view.
        return secondClickTextView;
    }

    /** thirdClickTextView, under the name the callers use. */
    @NonNull
    public CustomClickTextView getTagThree() {
        // thirdClickTextView is the event_detail_btn_not_attending view.
        return thirdClickTextView;
    }

    /** Inflates activity_event_details without a parent. */
    @NonNull
    public static TagsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates activity_event_details; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static TagsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.activity_event_details, parent, false);
        // When attachToParent is true, parent must not be null or addView throws. The view is
        // attached before bind, so a bind failure leaves it in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from activity_event_details; its root must be a LinearLayout. */
    @NonNull
    public static TagsDetailBinding bind(@NonNull View rootView) {
        // If the root is not a LinearLayout, this cast throws ClassCastException before any child
        // is looked up.
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        // Each lookup stores its id before searching and breaks out of this block on a null
        // result. A full success returns from inside the block, so the lines after it run only for
        // a missing view.
        miss: {
            id = ViewIds.event_detail_btn_going;
            CustomClickTextView firstClickTextView = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (firstClickTextView == null) break miss;
            id = ViewIds.event_detail_btn_maybe;
            CustomClickTextView secondClickTextView = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (secondClickTextView == null) break miss;
            id = ViewIds.event_detail_btn_not_attending;
            CustomClickTextView thirdClickTextView = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (thirdClickTextView == null) break miss;
            id = ViewIds.event_detail_imv;
            ScalingImageView scalingImageView = (ScalingImageView) ViewBindings.findChildViewById(rootView, id);
            if (scalingImageView == null) break miss;
            id = ViewIds.event_detail_rvsp_counter;
            // The event_detail_rvsp_counter view is a CustomClickTextView, so it becomes
            // fourthClickTextView even though it is looked up after the image.
            CustomClickTextView fourthClickTextView = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (fourthClickTextView == null) break miss;
            id = ViewIds.event_detail_tv_description;
            // The four CustomTextViews map in order to description, end date, start date and
            // title, so getLabel2 returns the end date and getLabel3 the start date.
            CustomTextView firstTextView = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) break miss;
            id = ViewIds.event_detail_tv_end_date;
            CustomTextView secondTextView = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) break miss;
            id = ViewIds.event_detail_tv_start_date;
            CustomTextView thirdTextView = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (thirdTextView == null) break miss;
            id = ViewIds.event_detail_tv_title;
            CustomTextView fourthTextView = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (fourthTextView == null) break miss;
            id = ViewIds.event_detail_v_rooms;
            // The FlowLayout under event_detail_v_rooms has no getter, so callers read the
            // flowLayout field.
            FlowLayout flowLayout = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
            if (flowLayout == null) break miss;
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            // The toolbar must exist, but it is only passed to na_2.b and not stored.
            na_2.b(toolbar);
            id = ViewIds.ll_event_detail_rsvp;
            // ll_event_detail_rsvp is the last lookup; it becomes linearLayout, which getFooter
            // returns.
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) break miss;
            return new TagsDetailBinding(root, firstClickTextView, secondClickTextView, thirdClickTextView, scalingImageView, fourthClickTextView, firstTextView, secondTextView, thirdTextView, fourthTextView, flowLayout, linearLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName gives the full package:id/entry name of the id left by the failed
        // lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** firstTextView, under the name the callers use. */
    @NonNull
    public CustomTextView getLabel1() {
        // firstTextView is the event_detail_tv_description view.
        return firstTextView;
    }

    /** secondTextView, under the name the callers use. */
    @NonNull
    public CustomTextView getLabel2() {
        return secondTextView;
    }

    /** thirdTextView, under the name the callers use. */
    @NonNull
    public CustomTextView getLabel3() {
        return thirdTextView;
    }

    /** fourthTextView, under the name the callers use. */
    @NonNull
    public CustomTextView getLabel4() {
        // fourthTextView is the event_detail_tv_title view.
        return fourthTextView;
    }

    /** fourthClickTextView, under the name the callers use. */
    @NonNull
    public CustomClickTextView getTagFour() {
        // fourthClickTextView is the event_detail_rvsp_counter view.
        return fourthClickTextView;
    }

    /** linearLayout, under the name the callers use. */
    @NonNull
    public LinearLayout getFooter() {
        return linearLayout;
    }

    /** scalingImageView, under the name the callers use. */
    @NonNull
    public ScalingImageView getPhoto() {
        // scalingImageView is the event_detail_imv view.
        return scalingImageView;
    }
}
