/*
 * Holds typed references to every view of a medication detail screen rooted in a NestedScrollView:
 * the child name, authorisation, contact and carer rows, comments, media, the parent completion
 * section with its sign image, the administration inputs and checkboxes, and three signature pads.
 * The inflate overloads funnel into the three-argument one, which inflates without attaching and
 * hands the view to bind; bind can also be called on a view inflated elsewhere. bind finds thirty
 * views plus the toolbar by id in a fixed order and throws on the first one missing, so a returned
 * binding has every field set. Two getters expose the parent-sign views under a second name.
 */
package app.binding2;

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
import au.com.dortelio.ui.view.CustomCheckbox;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.MediaView;
import au.com.dortelio.ui.view.SignatureView;
import com.google.android.gms.internal.ads.na_2;

/**
 * Binding for fragment_medication_detail: one medication's administration record and its signatures.
 */
public final class FragmentMedicationDetailBinding implements ViewProvider {
    /**
     * The scroll view is the layout's root and what getView returns; since the toolbar is found
     * beneath it, adding getView() to a container brings the toolbar and the record as one
     * scrolling unit.
     */
    @NonNull
    public final NestedScrollView root;

    @NonNull
    public final CustomTextView tvChildName;

    @NonNull
    public final LinearLayout llAuthorisation;

    /**
     * The authorisation, contact, carer and comments rows each have their own title view and value
     * view, four pairs in all, so a title can be changed or hidden without touching its value.
     */
    @NonNull
    public final CustomTextView tvAuthorisationTypeTitle;

    @NonNull
    public final CustomTextView tvAuthorisationTypeValue;

    @NonNull
    public final CustomTextView tvContactDateTimeTitle;

    @NonNull
    public final CustomTextView tvContactDateTimeValue;

    @NonNull
    public final CustomTextView tvParentCarerContactedTitle;

    @NonNull
    public final CustomTextView tvParentCarerContactedValue;

    @NonNull
    public final CustomTextView tvCommentsTitle;

    @NonNull
    public final CustomTextView tvCommentsValue;

    @NonNull
    public final LinearLayout llComments;

    /**
     * A separate view from tvCommentsValue, found under tv_comments rather than tv_comments_value,
     * so text set on one does not show in the other.
     */
    @NonNull
    public final CustomTextView tvComments;

    /**
     * Bound together with llMedia; bind requires both, so a layout without a media area cannot be
     * bound.
     */
    @NonNull
    public final MediaView media;

    @NonNull
    public final LinearLayout llMedia;

    @NonNull
    public final CustomTextView tvParentSignCompleting;

    @NonNull
    public final LinearLayout llCompleting;

    /**
     * An ImageView, not a SignatureView like svParent, svStaff and svWitness; getImvMibeNo returns
     * this same object.
     */
    @NonNull
    public final ImageView imvParentSign;

    @NonNull
    public final CustomTextView tvParentName;

    @NonNull
    public final LinearLayout llAdministered;

    @NonNull
    public final LinearLayout llStaffAdmin;

    @NonNull
    public final LinearLayout llAdministeredInput;

    @NonNull
    public final CustomCheckbox cbxFiveRights;

    @NonNull
    public final CustomCheckbox cbxOriginalPackaging;

    @NonNull
    public final CustomEditText edtDosageAdministered;

    @NonNull
    public final CustomEditText edtMethod;

    @NonNull
    public final CustomEditText edtTobeAdministered;

    @NonNull
    public final CustomEditText edtWitnessName;

    /**
     * Three SignatureView pads, each under its own id; the parent's pad is a different view from
     * imvParentSign.
     */
    @NonNull
    public final SignatureView svParent;

    @NonNull
    public final SignatureView svStaff;

    @NonNull
    public final SignatureView svWitness;

    /**
     * Takes the root and thirty views in the same order bind looks them up, so bind's final call
     * lines up argument for argument; swapping two views of the same type here would still compile
     * and put each in the wrong field.
     */
    public FragmentMedicationDetailBinding(@NonNull NestedScrollView root, @NonNull CustomTextView tvChildName, @NonNull LinearLayout llAuthorisation, @NonNull CustomTextView tvAuthorisationTypeTitle, @NonNull CustomTextView tvAuthorisationTypeValue, @NonNull CustomTextView tvContactDateTimeTitle, @NonNull CustomTextView tvContactDateTimeValue, @NonNull CustomTextView tvParentCarerContactedTitle, @NonNull CustomTextView tvParentCarerContactedValue, @NonNull CustomTextView tvCommentsTitle, @NonNull CustomTextView tvCommentsValue, @NonNull LinearLayout llComments, @NonNull CustomTextView tvComments, @NonNull MediaView media, @NonNull LinearLayout llMedia, @NonNull CustomTextView tvParentSignCompleting, @NonNull LinearLayout llCompleting, @NonNull ImageView imvParentSign, @NonNull CustomTextView tvParentName, @NonNull LinearLayout llAdministered, @NonNull LinearLayout llStaffAdmin, @NonNull LinearLayout llAdministeredInput, @NonNull CustomCheckbox cbxFiveRights, @NonNull CustomCheckbox cbxOriginalPackaging, @NonNull CustomEditText edtDosageAdministered, @NonNull CustomEditText edtMethod, @NonNull CustomEditText edtTobeAdministered, @NonNull CustomEditText edtWitnessName, @NonNull SignatureView svParent, @NonNull SignatureView svStaff, @NonNull SignatureView svWitness) {
        this.root = root;
        this.tvChildName = tvChildName;
        this.llAuthorisation = llAuthorisation;
        this.tvAuthorisationTypeTitle = tvAuthorisationTypeTitle;
        this.tvAuthorisationTypeValue = tvAuthorisationTypeValue;
        this.tvContactDateTimeTitle = tvContactDateTimeTitle;
        this.tvContactDateTimeValue = tvContactDateTimeValue;
        this.tvParentCarerContactedTitle = tvParentCarerContactedTitle;
        this.tvParentCarerContactedValue = tvParentCarerContactedValue;
        this.tvCommentsTitle = tvCommentsTitle;
        this.tvCommentsValue = tvCommentsValue;
        this.llComments = llComments;
        this.tvComments = tvComments;
        this.media = media;
        this.llMedia = llMedia;
        this.tvParentSignCompleting = tvParentSignCompleting;
        this.llCompleting = llCompleting;
        this.imvParentSign = imvParentSign;
        this.tvParentName = tvParentName;
        this.llAdministered = llAdministered;
        this.llStaffAdmin = llStaffAdmin;
        this.llAdministeredInput = llAdministeredInput;
        this.cbxFiveRights = cbxFiveRights;
        this.cbxOriginalPackaging = cbxOriginalPackaging;
        this.edtDosageAdministered = edtDosageAdministered;
        this.edtMethod = edtMethod;
        this.edtTobeAdministered = edtTobeAdministered;
        this.edtWitnessName = edtWitnessName;
        this.svParent = svParent;
        this.svStaff = svStaff;
        this.svWitness = svWitness;
    }

    @Override
    @NonNull
    public View getView() {
        // The same NestedScrollView that bind was given.
        return root;
    }

    /** tvParentSignCompleting, under the name tvMibeNoCompleting. */
    @NonNull
    public CustomTextView getTvMibeNoCompleting() {
        // Returns the same object as tvParentSignCompleting, so text set through either name shows
        // in one view.
        return tvParentSignCompleting;
    }

    /** imvParentSign, under the name imvMibeNo. */
    @NonNull
    public ImageView getImvMibeNo() {
        // Same object as imvParentSign; there is no separate view behind this name.
        return imvParentSign;
    }

    /** Inflates fragment_medication_detail without a parent. */
    @NonNull
    public static FragmentMedicationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the layout's root gets no layout params from a parent, and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    /** Inflates fragment_medication_detail with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static FragmentMedicationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // attachToParent false, so the caller adds getView() to the parent itself.
        return inflate(inflater, parent, false);
    }

    /** Inflates fragment_medication_detail; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static FragmentMedicationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false even when attachToParent is true, so the inflater returns the
        // NestedScrollView itself and not the parent; that view is what bind casts. When
        // attaching, parent must be non-null or addView throws.
        View root = inflater.inflate(LayoutRes.fragment_medication_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from fragment_medication_detail; its root must be a NestedScrollView. */
    @NonNull
    public static FragmentMedicationDetailBinding bind(@NonNull View rootView) {
        // The cast comes before any lookup, so a root of any other class fails with
        // ClassCastException and no missing-view message.
        NestedScrollView root = (NestedScrollView) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        // Thirty-one lookups run in a fixed order; a break on the first null skips the rest, so
        // only one missing id is reported even when several are absent.
        miss: {
            // The toolbar must exist under root but gets no field: it is passed to na_2.b and the
            // result is dropped.
            id = ViewIds.layout_toolbar;
            View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
            if (toolbarRoot == null) break miss;
            na_2.b(toolbarRoot);
            id = ViewIds.tv_child_name;
            CustomTextView tvChildName = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvChildName == null) break miss;
            id = ViewIds.ll_authorisation;
            LinearLayout llAuthorisation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llAuthorisation == null) break miss;
            id = ViewIds.tv_authorisation_type_title;
            CustomTextView tvAuthorisationTypeTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAuthorisationTypeTitle == null) break miss;
            id = ViewIds.tv_authorisation_type_value;
            CustomTextView tvAuthorisationTypeValue = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAuthorisationTypeValue == null) break miss;
            id = ViewIds.tv_contact_date_time_title;
            CustomTextView tvContactDateTimeTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContactDateTimeTitle == null) break miss;
            id = ViewIds.tv_contact_date_time_value;
            CustomTextView tvContactDateTimeValue = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContactDateTimeValue == null) break miss;
            id = ViewIds.tv_parent_carer_contacted_title;
            CustomTextView tvParentCarerContactedTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvParentCarerContactedTitle == null) break miss;
            id = ViewIds.tv_parent_carer_contacted_value;
            CustomTextView tvParentCarerContactedValue = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvParentCarerContactedValue == null) break miss;
            id = ViewIds.tv_comments_title;
            CustomTextView tvCommentsTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCommentsTitle == null) break miss;
            id = ViewIds.tv_comments_value;
            CustomTextView tvCommentsValue = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCommentsValue == null) break miss;
            id = ViewIds.ll_comments;
            LinearLayout llComments = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llComments == null) break miss;
            id = ViewIds.tv_comments;
            CustomTextView tvComments = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvComments == null) break miss;
            id = ViewIds.media;
            // findChildViewById searches only below rootView; a found view of another class throws
            // ClassCastException here instead of reaching the missing-view path.
            MediaView media = (MediaView) ViewBindings.findChildViewById(rootView, id);
            if (media == null) break miss;
            id = ViewIds.ll_media;
            LinearLayout llMedia = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llMedia == null) break miss;
            id = ViewIds.tv_parent_sign_completing;
            CustomTextView tvParentSignCompleting = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvParentSignCompleting == null) break miss;
            id = ViewIds.ll_completing;
            LinearLayout llCompleting = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llCompleting == null) break miss;
            id = ViewIds.imv_parent_sign;
            ImageView imvParentSign = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imvParentSign == null) break miss;
            id = ViewIds.tv_parent_name;
            CustomTextView tvParentName = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvParentName == null) break miss;
            id = ViewIds.ll_administered;
            LinearLayout llAdministered = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llAdministered == null) break miss;
            id = ViewIds.ll_staff_admin;
            LinearLayout llStaffAdmin = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llStaffAdmin == null) break miss;
            id = ViewIds.ll_administered_input;
            LinearLayout llAdministeredInput = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llAdministeredInput == null) break miss;
            id = ViewIds.cbx_five_rights;
            CustomCheckbox cbxFiveRights = (CustomCheckbox) ViewBindings.findChildViewById(rootView, id);
            if (cbxFiveRights == null) break miss;
            id = ViewIds.cbx_original_packaging;
            CustomCheckbox cbxOriginalPackaging = (CustomCheckbox) ViewBindings.findChildViewById(rootView, id);
            if (cbxOriginalPackaging == null) break miss;
            id = ViewIds.edt_dosage_administered;
            CustomEditText edtDosageAdministered = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtDosageAdministered == null) break miss;
            id = ViewIds.edt_method;
            CustomEditText edtMethod = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtMethod == null) break miss;
            id = ViewIds.edt_tobe_administered;
            CustomEditText edtTobeAdministered = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtTobeAdministered == null) break miss;
            id = ViewIds.edt_witness_name;
            CustomEditText edtWitnessName = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtWitnessName == null) break miss;
            // The signature pads are looked up last, so a missing sv_witness is reported only
            // after the thirty lookups before it have all succeeded.
            id = ViewIds.sv_parent;
            SignatureView svParent = (SignatureView) ViewBindings.findChildViewById(rootView, id);
            if (svParent == null) break miss;
            id = ViewIds.sv_staff;
            SignatureView svStaff = (SignatureView) ViewBindings.findChildViewById(rootView, id);
            if (svStaff == null) break miss;
            id = ViewIds.sv_witness;
            SignatureView svWitness = (SignatureView) ViewBindings.findChildViewById(rootView, id);
            if (svWitness == null) break miss;
            // Reached only when all thirty-one lookups returned non-null, so none of the @NonNull
            // fields is null.
            return new FragmentMedicationDetailBinding(root, tvChildName, llAuthorisation, tvAuthorisationTypeTitle, tvAuthorisationTypeValue, tvContactDateTimeTitle, tvContactDateTimeValue, tvParentCarerContactedTitle, tvParentCarerContactedValue, tvCommentsTitle, tvCommentsValue, llComments, tvComments, media, llMedia, tvParentSignCompleting, llCompleting, imvParentSign, tvParentName, llAdministered, llStaffAdmin, llAdministeredInput, cbxFiveRights, cbxOriginalPackaging, edtDosageAdministered, edtMethod, edtTobeAdministered, edtWitnessName, svParent, svStaff, svWitness);
        }
        // Example: if tv_comments is missing, the block breaks with id holding it, so the message
        // reads "Missing required view with ID: " followed by its full resource name from
        // getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
