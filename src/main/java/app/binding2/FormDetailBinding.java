/*
 * Gives typed access to the activity_evacuation layout: a RelativeLayout root holding a sign-off
 * text, a checkbox, six edit texts, a details LinearLayout, a RecyclerView, a SignatureView, a
 * Spinner and four text views. Both inflate overloads hand the new root to bind. bind looks up all
 * sixteen children and the toolbar by id and returns only when every one exists. The first missing
 * id, in lookup order, is named in a NullPointerException. Fields are numbered by lookup order,
 * and the get... methods map those numbers to the names the form's code uses.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomCheckbox;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.SignatureView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutRes;
import app.di.ViewIds;
import com.google.android.gms.internal.ads.na_2;

public final class FormDetailBinding implements ViewProvider {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final CustomClickTextView clickTextView;

    @NonNull
    public final CustomCheckbox checkbox;

    @NonNull
    public final CustomEditText firstEditText;

    @NonNull
    public final CustomEditText secondEditText;

    @NonNull
    public final CustomEditText thirdEditText;

    @NonNull
    public final CustomEditText fourthEditText;

    @NonNull
    public final CustomEditText fifthEditText;

    @NonNull
    public final CustomEditText sixthEditText;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SignatureView signatureView;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final CustomTextView firstTextView;

    @NonNull
    public final CustomTextView secondTextView;

    @NonNull
    public final CustomTextView thirdTextView;

    @NonNull
    public final CustomTextView fourthTextView;

    /**
     * The constructor takes the sixteen children in bind's lookup order. Several share a type (six
     * CustomEditText, four CustomTextView), so swapped arguments still compile and put the wrong
     * view behind a field.
     */
    public FormDetailBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull CustomClickTextView clickTextView,
            @NonNull CustomCheckbox checkbox,
            @NonNull CustomEditText firstEditText,
            @NonNull CustomEditText secondEditText,
            @NonNull CustomEditText thirdEditText,
            @NonNull CustomEditText fourthEditText,
            @NonNull CustomEditText fifthEditText,
            @NonNull CustomEditText sixthEditText,
            @NonNull LinearLayout linearLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull SignatureView signatureView,
            @NonNull Spinner spinner,
            @NonNull CustomTextView firstTextView,
            @NonNull CustomTextView secondTextView,
            @NonNull CustomTextView thirdTextView,
            @NonNull CustomTextView fourthTextView
    ) {
        this.rootLayout = rootLayout;
        this.clickTextView = clickTextView;
        this.checkbox = checkbox;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.thirdEditText = thirdEditText;
        this.fourthEditText = fourthEditText;
        this.fifthEditText = fifthEditText;
        this.sixthEditText = sixthEditText;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.signatureView = signatureView;
        this.spinner = spinner;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
    }

    @Override
    @NonNull
    public View getView() {
        return rootLayout;
    }

    /** clickTextView, under the name the callers use. */
    @NonNull
    public CustomClickTextView getClickText() {
        // clickTextView is the evacuation_btn_sign_off view.
        return clickTextView;
    }

    /** checkbox, under the name the callers use. */
    @NonNull
    public CustomCheckbox getDrillCheckBox() {
        // checkbox is the evacuation_cb_were_appropriate view.
        return checkbox;
    }

    /** firstEditText, under the name the callers use. */
    @NonNull
    public CustomEditText getObstaclesInput() {
        // firstEditText is the evacuation_edt_any_obstacle view.
        return firstEditText;
    }

    /** secondEditText, under the name the callers use. */
    @NonNull
    public CustomEditText getOtherCommentInput() {
        // secondEditText is the evacuation_edt_comments view.
        return secondEditText;
    }

    /** thirdEditText, under the name the callers use. */
    @NonNull
    public CustomEditText getDebriefInput() {
        // thirdEditText is the evacuation_edt_debrief view.
        return thirdEditText;
    }

    /** fourthEditText, under the name the callers use. */
    @NonNull
    public CustomEditText getTimeTakenInput() {
        // fourthEditText is the evacuation_edt_time_taken view.
        return fourthEditText;
    }

    /** fifthEditText, under the name the callers use. */
    @NonNull
    public CustomEditText getWhatWentWellInput() {
        // fifthEditText is the evacuation_edt_what_went_well view.
        return fifthEditText;
    }

    /** sixthEditText, under the name the callers use. */
    @NonNull
    public CustomEditText getLocationInput() {
        // sixthEditText is the evacuation_edt_where_was_incident view.
        return sixthEditText;
    }

    /** spinner, under the name the callers use. */
    @NonNull
    public Spinner getDrillTypeSpinner() {
        // spinner is the evacuation_spn_report_for view.
        return spinner;
    }

    /** Inflates activity_evacuation without a parent. */
    @NonNull
    public static FormDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates activity_evacuation; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static FormDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.activity_evacuation, parent, false);
        // When attachToParent is true, parent must not be null or addView throws. The view is
        // attached before bind, so a bind failure leaves it in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from activity_evacuation; its root must be a RelativeLayout. */
    @NonNull
    public static FormDetailBinding bind(@NonNull View rootView) {
        // If the root is not a RelativeLayout, this cast throws ClassCastException before any
        // child is looked up.
        RelativeLayout root = (RelativeLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        // Each lookup stores its id before searching and breaks out of this block on a null
        // result. A full success returns from inside the block, so the lines after it run only for
        // a missing view.
        miss: {
            id = ViewIds.evacuation_btn_sign_off;
            CustomClickTextView clickTextView = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (clickTextView == null) break miss;
            id = ViewIds.evacuation_cb_were_appropriate;
            CustomCheckbox checkbox = (CustomCheckbox) ViewBindings.findChildViewById(rootView, id);
            // Each break leaves id at the view just searched for. For example, a missing checkbox
            // ends with id set to evacuation_cb_were_appropriate, and that name goes into the
            // message.
            if (checkbox == null) break miss;
            id = ViewIds.evacuation_edt_any_obstacle;
            CustomEditText firstEditText = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (firstEditText == null) break miss;
            id = ViewIds.evacuation_edt_comments;
            CustomEditText secondEditText = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (secondEditText == null) break miss;
            id = ViewIds.evacuation_edt_debrief;
            CustomEditText thirdEditText = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (thirdEditText == null) break miss;
            id = ViewIds.evacuation_edt_time_taken;
            CustomEditText fourthEditText = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (fourthEditText == null) break miss;
            id = ViewIds.evacuation_edt_what_went_well;
            CustomEditText fifthEditText = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (fifthEditText == null) break miss;
            id = ViewIds.evacuation_edt_where_was_incident;
            CustomEditText sixthEditText = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (sixthEditText == null) break miss;
            id = ViewIds.evacuation_ll_details;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) break miss;
            id = ViewIds.evacuation_recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break miss;
            id = ViewIds.evacuation_signature;
            SignatureView signatureView = (SignatureView) ViewBindings.findChildViewById(rootView, id);
            if (signatureView == null) break miss;
            id = ViewIds.evacuation_spn_report_for;
            Spinner spinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) break miss;
            id = ViewIds.evacuation_tv_detail_header;
            CustomTextView firstTextView = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) break miss;
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            // The toolbar sits in the middle of the sequence. It must exist, is passed to na_2.b
            // and is not stored. The three count texts after it are checked only once it has been
            // found.
            na_2.b(toolbar);
            // The three count text views come from the txt_ ids rather than evacuation_ ones, and
            // they become the second to fourth text views.
            id = ViewIds.txt_children_count;
            CustomTextView secondTextView = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) break miss;
            id = ViewIds.txt_staffs_count;
            CustomTextView thirdTextView = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (thirdTextView == null) break miss;
            id = ViewIds.txt_visitors_count;
            CustomTextView fourthTextView = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (fourthTextView == null) break miss;
            // Arguments must follow the constructor's parameter list. firstTextView is the detail
            // header; the second to fourth text views are the children, staff and visitor counts.
            return new FormDetailBinding(root, clickTextView, checkbox, firstEditText, secondEditText, thirdEditText, fourthEditText, fifthEditText, sixthEditText, linearLayout, recyclerView, signatureView, spinner, firstTextView, secondTextView, thirdTextView, fourthTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** secondTextView, under the name the callers use. */
    @NonNull
    public CustomTextView getTxtChildrenCount() {
        // secondTextView is the txt_children_count view.
        return secondTextView;
    }

    /** thirdTextView, under the name the callers use. */
    @NonNull
    public CustomTextView getTxtStaffsCount() {
        // thirdTextView is the txt_staffs_count view.
        return thirdTextView;
    }

    /** fourthTextView, under the name the callers use. */
    @NonNull
    public CustomTextView getTxtVisitorsCount() {
        // fourthTextView is the txt_visitors_count view.
        return fourthTextView;
    }

    /** firstTextView, under the name the callers use. */
    @NonNull
    public CustomTextView getDetailHeader() {
        // firstTextView is the evacuation_tv_detail_header view.
        return firstTextView;
    }
}
