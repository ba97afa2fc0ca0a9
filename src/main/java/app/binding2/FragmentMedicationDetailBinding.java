package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomCheckbox;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.SignatureView;
import com.bumptech.glide.c_2;
import com.google.android.gms.internal.ads.na_2;

/**
 * Binding for fragment_medication_detail: one medication's administration record and its signatures.
 */
public final class FragmentMedicationDetailBinding implements ViewProvider {
    @NonNull
    public final NestedScrollView root;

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

    @NonNull
    public final SignatureView svParent;

    @NonNull
    public final SignatureView svStaff;

    @NonNull
    public final SignatureView svWitness;

    public FragmentMedicationDetailBinding(@NonNull NestedScrollView root, @NonNull CustomCheckbox cbxFiveRights, @NonNull CustomCheckbox cbxOriginalPackaging, @NonNull CustomEditText edtDosageAdministered, @NonNull CustomEditText edtMethod, @NonNull CustomEditText edtTobeAdministered, @NonNull CustomEditText edtWitnessName, @NonNull SignatureView svParent, @NonNull SignatureView svStaff, @NonNull SignatureView svWitness) {
        this.root = root;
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
        return root;
    }

    /** Inflates fragment_medication_detail without a parent. */
    @NonNull
    public static FragmentMedicationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates fragment_medication_detail with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static FragmentMedicationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates fragment_medication_detail; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static FragmentMedicationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.fragment_medication_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from fragment_medication_detail; its root must be a NestedScrollView. */
    @NonNull
    public static FragmentMedicationDetailBinding bind(@NonNull View rootView) {
        NestedScrollView root = (NestedScrollView) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.layout_toolbar;
            View toolbar = c_2.k(id, rootView);
            if (toolbar == null) break miss;
            na_2.b(toolbar);
            id = ViewIds.cbx_five_rights;
            CustomCheckbox cbxFiveRights = (CustomCheckbox) c_2.k(id, rootView);
            if (cbxFiveRights == null) break miss;
            id = ViewIds.cbx_original_packaging;
            CustomCheckbox cbxOriginalPackaging = (CustomCheckbox) c_2.k(id, rootView);
            if (cbxOriginalPackaging == null) break miss;
            id = ViewIds.edt_dosage_administered;
            CustomEditText edtDosageAdministered = (CustomEditText) c_2.k(id, rootView);
            if (edtDosageAdministered == null) break miss;
            id = ViewIds.edt_method;
            CustomEditText edtMethod = (CustomEditText) c_2.k(id, rootView);
            if (edtMethod == null) break miss;
            id = ViewIds.edt_tobe_administered;
            CustomEditText edtTobeAdministered = (CustomEditText) c_2.k(id, rootView);
            if (edtTobeAdministered == null) break miss;
            id = ViewIds.edt_witness_name;
            CustomEditText edtWitnessName = (CustomEditText) c_2.k(id, rootView);
            if (edtWitnessName == null) break miss;
            id = ViewIds.sv_parent;
            SignatureView svParent = (SignatureView) c_2.k(id, rootView);
            if (svParent == null) break miss;
            id = ViewIds.sv_staff;
            SignatureView svStaff = (SignatureView) c_2.k(id, rootView);
            if (svStaff == null) break miss;
            id = ViewIds.sv_witness;
            SignatureView svWitness = (SignatureView) c_2.k(id, rootView);
            if (svWitness == null) break miss;
            return new FragmentMedicationDetailBinding(root, cbxFiveRights, cbxOriginalPackaging, edtDosageAdministered, edtMethod, edtTobeAdministered, edtWitnessName, svParent, svStaff, svWitness);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
