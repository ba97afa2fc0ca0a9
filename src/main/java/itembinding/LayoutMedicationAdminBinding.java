/*
 * Binds one medication administration row. Each inflate overload inflates the layout and passes
 * the view to bind, which finds the four child views by id and builds the binding. getView gives
 * the row's root, so code that adds the row takes it from there. A layout missing any of the four
 * views fails at bind time with the missing id's resource name, not later as a null field.
 */
package itembinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;

/**
 * Binding for layout_medication_admin, one administration row of the medication form.
 */
public final class LayoutMedicationAdminBinding implements ViewProvider {
    /**
     * The inflated row itself, which getView also returns.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CustomClickTextView medicationBtnAdd;

    @NonNull
    public final CustomClickTextView medicationBtnRemove;

    @NonNull
    public final CustomEditText medicationEdtDosageAdministered;

    @NonNull
    public final CustomEditText medicationEdtTobeAdministered;

    public LayoutMedicationAdminBinding(@NonNull LinearLayout root, @NonNull CustomClickTextView medicationBtnAdd, @NonNull CustomClickTextView medicationBtnRemove, @NonNull CustomEditText medicationEdtDosageAdministered, @NonNull CustomEditText medicationEdtTobeAdministered) {
        this.root = root;
        this.medicationBtnAdd = medicationBtnAdd;
        this.medicationBtnRemove = medicationBtnRemove;
        this.medicationEdtDosageAdministered = medicationEdtDosageAdministered;
        this.medicationEdtTobeAdministered = medicationEdtTobeAdministered;
    }

    @Override
    @NonNull
    public View getView() {
        // The binding's view is the LinearLayout root, not one of the buttons or edit texts.
        return root;
    }

    /** Inflates layout_medication_admin without a parent. */
    @NonNull
    public static LayoutMedicationAdminBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates layout_medication_admin with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static LayoutMedicationAdminBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates layout_medication_admin; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static LayoutMedicationAdminBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attach false, so inflate returns the row's own root
        // and not the parent. The row is added afterwards only when asked. Parent may be null only
        // when attachToParent is false; otherwise addView throws a NullPointerException.
        View root = inflater.inflate(LayoutRes.layout_medication_admin, parent, false);
        if (attachToParent) {
            // Adding comes before bind, so the binding is built from a row that is already in the
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from layout_medication_admin; its root must be a LinearLayout. */
    @NonNull
    public static LayoutMedicationAdminBinding bind(@NonNull View rootView) {
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        // Each lookup breaks out of this block as soon as one view is missing, so the later ids
        // are not searched.
        miss: {
            id = ViewIds.medication_btn_add;
            CustomClickTextView medicationBtnAdd = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (medicationBtnAdd == null) break miss;
            id = ViewIds.medication_btn_remove;
            CustomClickTextView medicationBtnRemove = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (medicationBtnRemove == null) break miss;
            id = ViewIds.medication_edt_dosage_administered;
            CustomEditText medicationEdtDosageAdministered = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (medicationEdtDosageAdministered == null) break miss;
            id = ViewIds.medication_edt_tobe_administered;
            CustomEditText medicationEdtTobeAdministered = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (medicationEdtTobeAdministered == null) break miss;
            // Reached only when all four lookups found a view, so every field the binding sets is
            // non-null.
            return new LayoutMedicationAdminBinding(root, medicationBtnAdd, medicationBtnRemove, medicationEdtDosageAdministered, medicationEdtTobeAdministered);
        }
        // id still holds the lookup that failed. For example, a row without the remove button
        // reports medication_btn_remove's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
