/*
 * Inflates and binds the parent signing screen: a NestedScrollView root holding a sign-in text,
 * medication and sunscreen checkboxes, four inputs, a clear-time image, four labels, two row
 * layouts, a pickup time section, two RecyclerViews and a SignatureView. bind looks up nineteen
 * ids in a fixed order and keeps eighteen of them; the toolbar is only passed to na_2.b. The first
 * missing child ends bind with a NullPointerException naming it. Field names do not follow the
 * ids, so the getters named after the ids are the surest way to reach a given view.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomCheckbox;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.SignatureView;

import app.view.ViewProvider;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutRes;
import app.di.ViewIds;
import com.google.android.gms.internal.ads.na_2;

public final class SignatureFormBinding implements ViewProvider {
    public final NestedScrollView root;
    /**
     * Holds the view found by btn_sign_in, returned by getBtnSignIn.
     */
    public final CustomClickTextView titleText;
    /**
     * Holds the view found by cb_medication.
     */
    public final CustomCheckbox firstCheckbox;
    /**
     * Holds the view found by cb_sunscreen.
     */
    public final CustomCheckbox secondCheckbox;
    /**
     * Holds the view found by edt_estimate_pickup, returned by getEdtEstimatePickup.
     */
    public final CustomEditText nameInput;
    /**
     * Holds the view found by edt_medication_name, returned by getEdtMedicationName.
     */
    public final CustomEditText dateInput;
    /**
     * Holds the view found by edt_person_name, returned by getEdtPersonName.
     */
    public final CustomEditText addressInput;
    /**
     * Holds the view found by edt_phone, returned by getEdtPhone.
     */
    public final CustomEditText phoneInput;
    /**
     * Holds the ImageView found by imv_clear_time.
     */
    public final ImageView photoView;
    /**
     * Holds the view found by lb_medication_applied.
     */
    public final CustomTextView labelOne;
    /**
     * Holds the view found by lb_person_name.
     */
    public final CustomTextView labelTwo;
    /**
     * Holds the view found by lb_pickup_time.
     */
    public final CustomTextView labelThree;
    /**
     * Holds the view found by lb_signature.
     */
    public final CustomTextView labelFour;
    /**
     * Holds the view found by ll_medication.
     */
    public final LinearLayout firstLayout;
    /**
     * Holds the view found by ll_sunscreen.
     */
    public final LinearLayout secondLayout;
    /**
     * Holds the view found by rl_pickup_time.
     */
    public final RelativeLayout sectionLayout;
    /**
     * Holds the list found by rv_child.
     */
    public final RecyclerView firstRecycler;
    /**
     * Holds the list found by rv_medication_applied.
     */
    public final RecyclerView secondRecycler;
    /**
     * Holds the view found by sv_parent, returned by getSvParent.
     */
    public final SignatureView signatureView;

    /**
     * Nineteen positional arguments, many sharing a type (four CustomEditText, four
     * CustomTextView, two RecyclerView); swapping two of the same type compiles but wires the
     * wrong views, so keep the order bind uses.
     */
    public SignatureFormBinding(NestedScrollView root, CustomClickTextView titleText, CustomCheckbox firstCheckbox, CustomCheckbox secondCheckbox,
                         CustomEditText nameInput, CustomEditText dateInput, CustomEditText addressInput, CustomEditText phoneInput,
                         ImageView photoView, CustomTextView labelOne, CustomTextView labelTwo, CustomTextView labelThree, CustomTextView labelFour,
                         LinearLayout firstLayout, LinearLayout secondLayout, RelativeLayout sectionLayout, RecyclerView firstRecycler,
                         RecyclerView secondRecycler, SignatureView signatureView) {
        this.root = root;
        this.titleText = titleText;
        this.firstCheckbox = firstCheckbox;
        this.secondCheckbox = secondCheckbox;
        this.nameInput = nameInput;
        this.dateInput = dateInput;
        this.addressInput = addressInput;
        this.phoneInput = phoneInput;
        this.photoView = photoView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.sectionLayout = sectionLayout;
        this.firstRecycler = firstRecycler;
        this.secondRecycler = secondRecycler;
        this.signatureView = signatureView;
    }

    @Override
    public final View getView() { return root; }

    /** titleText, under the name the callers use. */
    @NonNull
    public CustomClickTextView getBtnSignIn() {
        return titleText;
    }

    /** firstCheckbox, under the name the callers use. */
    @NonNull
    public CustomCheckbox getCbMedication() {
        return firstCheckbox;
    }

    /** secondCheckbox, under the name the callers use. */
    @NonNull
    public CustomCheckbox getCbSunscreen() {
        return secondCheckbox;
    }

    /** nameInput, under the name the callers use. */
    @NonNull
    public CustomEditText getEdtEstimatePickup() {
        return nameInput;
    }

    /** dateInput, under the name the callers use. */
    @NonNull
    public CustomEditText getEdtMedicationName() {
        return dateInput;
    }

    /** addressInput, under the name the callers use. */
    @NonNull
    public CustomEditText getEdtPersonName() {
        return addressInput;
    }

    /** photoView, under the name the callers use. */
    @NonNull
    public ImageView getImvClearTime() {
        return photoView;
    }

    /** labelOne, under the name the callers use. */
    @NonNull
    public CustomTextView getLbMedicationApplied() {
        return labelOne;
    }

    /** labelTwo, under the name the callers use. */
    @NonNull
    public CustomTextView getLbPersonName() {
        return labelTwo;
    }

    /** labelThree, under the name the callers use. */
    @NonNull
    public CustomTextView getLbPickupTime() {
        return labelThree;
    }

    /** labelFour, under the name the callers use. */
    @NonNull
    public CustomTextView getLbSignature() {
        return labelFour;
    }

    /** firstLayout, under the name the callers use. */
    @NonNull
    public LinearLayout getLlMedication() {
        return firstLayout;
    }

    /** secondLayout, under the name the callers use. */
    @NonNull
    public LinearLayout getLlSunscreen() {
        return secondLayout;
    }

    /** sectionLayout, under the name the callers use. */
    @NonNull
    public RelativeLayout getRlPickupTime() {
        return sectionLayout;
    }

    /** firstRecycler, under the name the callers use. */
    @NonNull
    public RecyclerView getRvChild() {
        return firstRecycler;
    }

    /** secondRecycler, under the name the callers use. */
    @NonNull
    public RecyclerView getRvMedicationApplied() {
        return secondRecycler;
    }

    /** Inflates fragment_parent_sign_child without a parent. */
    @NonNull
    public static SignatureFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates fragment_parent_sign_child; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static SignatureFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation; attachToParent true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(LayoutRes.fragment_parent_sign_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from fragment_parent_sign_child; its root must be a NestedScrollView. */
    @NonNull
    public static SignatureFormBinding bind(@NonNull View rootView) {
        // A root that is not a NestedScrollView throws ClassCastException here, before any lookup.
        NestedScrollView root = (NestedScrollView) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            // Lookups run in this order and the first null breaks to the throw; e.g. with
            // btn_sign_in and cb_medication found but cb_sunscreen missing, the message names
            // cb_sunscreen and nothing later is searched.
            id = ViewIds.btn_sign_in;
            CustomClickTextView titleText = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break miss;
            id = ViewIds.cb_medication;
            CustomCheckbox firstCheckbox = (CustomCheckbox) ViewBindings.findChildViewById(rootView, id);
            if (firstCheckbox == null) break miss;
            id = ViewIds.cb_sunscreen;
            CustomCheckbox secondCheckbox = (CustomCheckbox) ViewBindings.findChildViewById(rootView, id);
            if (secondCheckbox == null) break miss;
            id = ViewIds.edt_estimate_pickup;
            CustomEditText nameInput = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) break miss;
            id = ViewIds.edt_medication_name;
            CustomEditText dateInput = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (dateInput == null) break miss;
            id = ViewIds.edt_person_name;
            CustomEditText addressInput = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (addressInput == null) break miss;
            id = ViewIds.edt_phone;
            CustomEditText phoneInput = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) break miss;
            id = ViewIds.imv_clear_time;
            ImageView photoView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) break miss;
            // The toolbar sits mid-sequence, so if imv_clear_time and the toolbar are both
            // missing, imv_clear_time is the one reported.
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            // Only called for its effect; no field keeps the toolbar.
            na_2.b(toolbar);
            id = ViewIds.lb_medication_applied;
            CustomTextView labelOne = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) break miss;
            id = ViewIds.lb_person_name;
            CustomTextView labelTwo = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) break miss;
            id = ViewIds.lb_pickup_time;
            CustomTextView labelThree = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) break miss;
            id = ViewIds.lb_signature;
            CustomTextView labelFour = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) break miss;
            id = ViewIds.ll_medication;
            LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) break miss;
            id = ViewIds.ll_sunscreen;
            LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) break miss;
            id = ViewIds.rl_pickup_time;
            RelativeLayout sectionLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout == null) break miss;
            id = ViewIds.rv_child;
            RecyclerView firstRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (firstRecycler == null) break miss;
            id = ViewIds.rv_medication_applied;
            RecyclerView secondRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (secondRecycler == null) break miss;
            // The SignatureView is the last required child, so it is reported only when everything
            // before it was found.
            id = ViewIds.sv_parent;
            SignatureView signatureView = (SignatureView) ViewBindings.findChildViewById(rootView, id);
            if (signatureView == null) break miss;
            // Reached only when all nineteen lookups returned views; the arguments follow the
            // constructor's order.
            return new SignatureFormBinding(root, titleText, firstCheckbox, secondCheckbox, nameInput, dateInput, addressInput, phoneInput, photoView, labelOne, labelTwo, labelThree, labelFour, firstLayout, secondLayout, sectionLayout, firstRecycler, secondRecycler, signatureView);
        }
        // id still holds the lookup that failed, and getResourceName turns it into the name used
        // in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** phoneInput, under the name its host gives it. */
    @NonNull
    public CustomEditText getEdtPhone() {
        return phoneInput;
    }

    /** signatureView, under the name its host gives it. */
    @NonNull
    public SignatureView getSvParent() {
        return signatureView;
    }
}
