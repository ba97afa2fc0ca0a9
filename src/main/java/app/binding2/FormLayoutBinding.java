/*
 * Gives typed access to the activity_medication_form layout. Its RelativeLayout root holds six
 * checkboxes, seven edit texts, a NestedScrollView, three LinearLayouts, a RelativeLayout, two
 * spinners, a SignatureView and a clickable text. Both inflate overloads pass the new root to
 * bind. bind first requires the toolbar, then each of the twenty-two medication_ children, and
 * throws a NullPointerException naming the first id not found. Fields are numbered in lookup
 * order; the getMedication... methods restore the layout's names, and a few later getters give
 * second names to some of the same fields.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomCheckbox;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.SignatureView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutRes;
import app.di.ViewIds;
import com.google.android.gms.internal.ads.na_2;

public final class FormLayoutBinding implements ViewProvider {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final CustomCheckbox firstCheckbox;

    @NonNull
    public final CustomCheckbox secondCheckbox;

    @NonNull
    public final CustomCheckbox thirdCheckbox;

    @NonNull
    public final CustomCheckbox fourthCheckbox;

    @NonNull
    public final CustomCheckbox fifthCheckbox;

    @NonNull
    public final CustomCheckbox sixthCheckbox;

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
    public final CustomEditText seventhEditText;

    /**
     * The NestedScrollView found under medication_form_sv is the only scrolling container this
     * binding holds.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final LinearLayout firstLinearLayout;

    @NonNull
    public final LinearLayout secondLinearLayout;

    @NonNull
    public final LinearLayout thirdLinearLayout;

    /**
     * The medication_rl_media container, which is a separate object from the RelativeLayout root.
     */
    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final Spinner firstSpinner;

    @NonNull
    public final Spinner secondSpinner;

    @NonNull
    public final SignatureView signatureView;

    @NonNull
    public final CustomClickTextView clickTextView;

    /**
     * The constructor takes the twenty-two children in bind's lookup order. It has runs of one
     * type (six checkboxes, seven edit texts, three LinearLayouts, two spinners), so a swapped
     * argument still compiles and shows up only as the wrong view behind a getter.
     */
    public FormLayoutBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull CustomCheckbox firstCheckbox,
            @NonNull CustomCheckbox secondCheckbox,
            @NonNull CustomCheckbox thirdCheckbox,
            @NonNull CustomCheckbox fourthCheckbox,
            @NonNull CustomCheckbox fifthCheckbox,
            @NonNull CustomCheckbox sixthCheckbox,
            @NonNull CustomEditText firstEditText,
            @NonNull CustomEditText secondEditText,
            @NonNull CustomEditText thirdEditText,
            @NonNull CustomEditText fourthEditText,
            @NonNull CustomEditText fifthEditText,
            @NonNull CustomEditText sixthEditText,
            @NonNull CustomEditText seventhEditText,
            @NonNull NestedScrollView scrollView,
            @NonNull LinearLayout firstLinearLayout,
            @NonNull LinearLayout secondLinearLayout,
            @NonNull LinearLayout thirdLinearLayout,
            @NonNull RelativeLayout relativeLayout,
            @NonNull Spinner firstSpinner,
            @NonNull Spinner secondSpinner,
            @NonNull SignatureView signatureView,
            @NonNull CustomClickTextView clickTextView
    ) {
        this.rootLayout = rootLayout;
        this.firstCheckbox = firstCheckbox;
        this.secondCheckbox = secondCheckbox;
        this.thirdCheckbox = thirdCheckbox;
        this.fourthCheckbox = fourthCheckbox;
        this.fifthCheckbox = fifthCheckbox;
        this.sixthCheckbox = sixthCheckbox;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.thirdEditText = thirdEditText;
        this.fourthEditText = fourthEditText;
        this.fifthEditText = fifthEditText;
        this.sixthEditText = sixthEditText;
        this.seventhEditText = seventhEditText;
        this.scrollView = scrollView;
        this.firstLinearLayout = firstLinearLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.thirdLinearLayout = thirdLinearLayout;
        this.relativeLayout = relativeLayout;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.signatureView = signatureView;
        this.clickTextView = clickTextView;
    }

    @Override
    @NonNull
    public View getView() {
        return rootLayout;
    }

    /** firstCheckbox, under the name the callers use. */
    @NonNull
    public CustomCheckbox getMedicationCbEnrolmentForm() {
        return firstCheckbox;
    }

    /** secondCheckbox, under the name the callers use. */
    @NonNull
    public CustomCheckbox getMedicationCbFaceToFace() {
        return secondCheckbox;
    }

    /** thirdCheckbox, under the name the callers use. */
    @NonNull
    public CustomCheckbox getMedicationCbRecurring() {
        return thirdCheckbox;
    }

    /** fourthCheckbox, under the name the callers use. */
    @NonNull
    public CustomCheckbox getMedicationCbVerbal() {
        return fourthCheckbox;
    }

    /** fifthCheckbox, under the name the callers use. */
    @NonNull
    public CustomCheckbox getMedicationCbWritten() {
        return fifthCheckbox;
    }

    /** sixthCheckbox, under the name the callers use. */
    @NonNull
    public CustomCheckbox getMedicationCbxOriginalPackaging() {
        return sixthCheckbox;
    }

    /** firstEditText, under the name the callers use. */
    @NonNull
    public CustomEditText getMedicationEdtComments() {
        return firstEditText;
    }

    /** secondEditText, under the name the callers use. */
    @NonNull
    public CustomEditText getMedicationEdtDateTimeContacted() {
        // getEditText2 returns the same field.
        return secondEditText;
    }

    /** thirdEditText, under the name the callers use. */
    @NonNull
    public CustomEditText getMedicationEdtExpiry() {
        return thirdEditText;
    }

    /** fourthEditText, under the name the callers use. */
    @NonNull
    public CustomEditText getMedicationEdtLastAdministered() {
        return fourthEditText;
    }

    /** fifthEditText, under the name the callers use. */
    @NonNull
    public CustomEditText getMedicationEdtName() {
        return fifthEditText;
    }

    /** sixthEditText, under the name the callers use. */
    @NonNull
    public CustomEditText getMedicationEdtReason() {
        return sixthEditText;
    }

    /** seventhEditText, under the name the callers use. */
    @NonNull
    public CustomEditText getMedicationEdtRecurring() {
        // getEditText7 returns the same field.
        return seventhEditText;
    }

    /** scrollView, under the name the callers use. */
    @NonNull
    public NestedScrollView getMedicationFormSv() {
        // Returns the scroll view under medication_form_sv, not the signature view that
        // getMedicationSvParent returns.
        return scrollView;
    }

    /** firstLinearLayout, under the name the callers use. */
    @NonNull
    public LinearLayout getMedicationLlAdmin() {
        // getSectionOne returns the same field.
        return firstLinearLayout;
    }

    /** secondLinearLayout, under the name the callers use. */
    @NonNull
    public LinearLayout getMedicationLlAuthorization() {
        return secondLinearLayout;
    }

    /** thirdLinearLayout, under the name the callers use. */
    @NonNull
    public LinearLayout getMedicationLlSignature() {
        return thirdLinearLayout;
    }

    /** firstSpinner, under the name the callers use. */
    @NonNull
    public Spinner getMedicationSpnChildren() {
        return firstSpinner;
    }

    /** secondSpinner, under the name the callers use. */
    @NonNull
    public Spinner getMedicationSpnParent() {
        // getSpinner2 returns the same field.
        return secondSpinner;
    }

    /** signatureView, under the name the callers use. */
    @NonNull
    public SignatureView getMedicationSvParent() {
        return signatureView;
    }

    /** Inflates activity_medication_form without a parent. */
    @NonNull
    public static FormLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no layout params from a parent and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    /** Inflates activity_medication_form; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static FormLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false whatever attachToParent says. Attaching
        // is done by hand below so that bind always gets the new layout's own root, not the
        // parent.
        View root = inflater.inflate(LayoutRes.activity_medication_form, parent, false);
        // When attachToParent is true, parent must not be null or addView throws. The view is
        // attached before bind, so a bind failure leaves it in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from activity_medication_form; its root must be a RelativeLayout. */
    @NonNull
    public static FormLayoutBinding bind(@NonNull View rootView) {
        // If the root is not a RelativeLayout, this cast throws ClassCastException before any
        // child is looked up.
        RelativeLayout root = (RelativeLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        // Each lookup stores its id before searching and breaks out of this block on a null
        // result. A full success returns from inside the block, so the lines after it run only for
        // a missing view.
        miss: {
            // The toolbar is checked first, so a tree lacking it fails before any medication_ view
            // is tried, and the message names layout_toolbar.
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            // The toolbar is passed to na_2.b and is not stored in any field.
            na_2.b(toolbar);
            id = ViewIds.medication_cb_enrolment_form;
            // The checkbox ids map in order to enrolment_form, face_to_face, recurring, verbal and
            // written, then original_packaging under the cbx_ prefix.
            CustomCheckbox firstCheckbox = (CustomCheckbox) ViewBindings.findChildViewById(rootView, id);
            if (firstCheckbox == null) break miss;
            id = ViewIds.medication_cb_face_to_face;
            CustomCheckbox secondCheckbox = (CustomCheckbox) ViewBindings.findChildViewById(rootView, id);
            if (secondCheckbox == null) break miss;
            id = ViewIds.medication_cb_recurring;
            CustomCheckbox thirdCheckbox = (CustomCheckbox) ViewBindings.findChildViewById(rootView, id);
            if (thirdCheckbox == null) break miss;
            id = ViewIds.medication_cb_verbal;
            CustomCheckbox fourthCheckbox = (CustomCheckbox) ViewBindings.findChildViewById(rootView, id);
            if (fourthCheckbox == null) break miss;
            id = ViewIds.medication_cb_written;
            CustomCheckbox fifthCheckbox = (CustomCheckbox) ViewBindings.findChildViewById(rootView, id);
            if (fifthCheckbox == null) break miss;
            id = ViewIds.medication_cbx_original_packaging;
            CustomCheckbox sixthCheckbox = (CustomCheckbox) ViewBindings.findChildViewById(rootView, id);
            if (sixthCheckbox == null) break miss;
            id = ViewIds.medication_edt_comments;
            // The seven edit texts map in order to comments, date_time_contacted, expiry,
            // last_administered, name, reason and recurring.
            CustomEditText firstEditText = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (firstEditText == null) break miss;
            id = ViewIds.medication_edt_date_time_contacted;
            CustomEditText secondEditText = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (secondEditText == null) break miss;
            id = ViewIds.medication_edt_expiry;
            CustomEditText thirdEditText = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (thirdEditText == null) break miss;
            id = ViewIds.medication_edt_last_administered;
            CustomEditText fourthEditText = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (fourthEditText == null) break miss;
            id = ViewIds.medication_edt_name;
            CustomEditText fifthEditText = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (fifthEditText == null) break miss;
            id = ViewIds.medication_edt_reason;
            CustomEditText sixthEditText = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (sixthEditText == null) break miss;
            id = ViewIds.medication_edt_recurring;
            CustomEditText seventhEditText = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (seventhEditText == null) break miss;
            id = ViewIds.medication_form_sv;
            // A view with this id but of another class throws ClassCastException at the cast
            // rather than the NullPointerException below. Every typed lookup here behaves the same
            // way.
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) break miss;
            id = ViewIds.medication_ll_admin;
            // The three LinearLayouts are admin, authorization and signature, in that order.
            LinearLayout firstLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstLinearLayout == null) break miss;
            id = ViewIds.medication_ll_authorization;
            LinearLayout secondLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondLinearLayout == null) break miss;
            id = ViewIds.medication_ll_signature;
            LinearLayout thirdLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (thirdLinearLayout == null) break miss;
            id = ViewIds.medication_rl_media;
            // This nested RelativeLayout is distinct from root, which is also a RelativeLayout;
            // the relativeLayout field holds the media container.
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) break miss;
            id = ViewIds.medication_spn_children;
            // firstSpinner is medication_spn_children, and secondSpinner is medication_spn_parent.
            Spinner firstSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (firstSpinner == null) break miss;
            id = ViewIds.medication_spn_parent;
            Spinner secondSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (secondSpinner == null) break miss;
            id = ViewIds.medication_sv_parent;
            // The SignatureView comes from medication_sv_parent; the scroll view is
            // medication_form_sv.
            SignatureView signatureView = (SignatureView) ViewBindings.findChildViewById(rootView, id);
            if (signatureView == null) break miss;
            id = ViewIds.medication_tv_media;
            // This is the last lookup. On success every local is set, and the constructor receives
            // them in the same order.
            CustomClickTextView clickTextView = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (clickTextView == null) break miss;
            // If a lookup is added, its variable must also go at the matching position in this
            // argument list and in the constructor's parameters.
            return new FormLayoutBinding(root, firstCheckbox, secondCheckbox, thirdCheckbox, fourthCheckbox, fifthCheckbox, sixthCheckbox, firstEditText, secondEditText, thirdEditText, fourthEditText, fifthEditText, sixthEditText, seventhEditText, scrollView, firstLinearLayout, secondLinearLayout, thirdLinearLayout, relativeLayout, firstSpinner, secondSpinner, signatureView, clickTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName gives the full package:id/entry name of the id left by the failed
        // lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** firstLinearLayout, under the name the callers use. */
    @NonNull
    public LinearLayout getSectionOne() {
        // Same view as getMedicationLlAdmin, the medication_ll_admin layout.
        return firstLinearLayout;
    }

    /** seventhEditText, under the name the callers use. */
    @NonNull
    public CustomEditText getEditText7() {
        // Same view as getMedicationEdtRecurring.
        return seventhEditText;
    }

    /** secondEditText, under the name the callers use. */
    @NonNull
    public CustomEditText getEditText2() {
        // Same view as getMedicationEdtDateTimeContacted.
        return secondEditText;
    }

    /** secondSpinner, under the name the callers use. */
    @NonNull
    public Spinner getSpinner2() {
        // Same view as getMedicationSpnParent.
        return secondSpinner;
    }

    /** relativeLayout, under the name the callers use. */
    @NonNull
    public RelativeLayout getMedicationRlMedia() {
        // relativeLayout is the medication_rl_media view, and this is its only getter.
        return relativeLayout;
    }
}
