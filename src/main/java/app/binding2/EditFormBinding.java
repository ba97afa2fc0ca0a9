package app.binding2;

import androidx.annotation.NonNull;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.ViewProvider;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of an edit form built from Material components. Every field is final and
 * assigned only in the constructor, with no null checks.
 */
public final class EditFormBinding implements ViewProvider {
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public final MaterialButton saveButton;

    public final MaterialButton cancelButton;

    public final TextInputEditText nameInput;

    public final TextInputEditText emailInput;

    public final TextInputEditText phoneInput;

    public final TextInputEditText addressInput;

    public final MaterialAutoCompleteTextView dropdownInput;

    public final TextInputEditText noteInput;

    public final TextInputEditText dateInput;

    public final TextInputEditText timeInput;

    public final TextInputEditText amountInput;

    public final MaterialTextView titleLabel;

    public final MaterialTextView subtitleLabel;

    public final MaterialTextView hintLabel;

    public final MaterialTextView errorLabel;

    public final MaterialTextView footerLabel;

    /**
     * Eight TextInputEditText and five MaterialTextView arguments run in same-typed blocks, so
     * order alone decides which field each goes to. A swapped pair compiles and, for example,
     * shows the email in the phone field.
     */
    public EditFormBinding(final ConstraintLayout root, final MaterialButton saveButton, final MaterialButton cancelButton, final TextInputEditText nameInput, final TextInputEditText emailInput, final TextInputEditText phoneInput, final TextInputEditText addressInput, final MaterialAutoCompleteTextView dropdownInput, final TextInputEditText noteInput, final TextInputEditText dateInput, final TextInputEditText timeInput, final TextInputEditText amountInput, final MaterialTextView titleLabel, final MaterialTextView subtitleLabel, final MaterialTextView hintLabel, final MaterialTextView errorLabel, final MaterialTextView footerLabel) {
        this.root = root;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.dropdownInput = dropdownInput;
        this.noteInput = noteInput;
        this.dateInput = dateInput;
        this.timeInput = timeInput;
        this.amountInput = amountInput;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.hintLabel = hintLabel;
        this.errorLabel = errorLabel;
        this.footerLabel = footerLabel;
    }

    @Override
    public final View getView() {
        return root;
    }

    /** saveButton, under the name the callers use. */
    @NonNull
    public MaterialButton getBtnBack() {
        return saveButton;
    }

    /** cancelButton, under the name the callers use. */
    @NonNull
    public MaterialButton getBtnSave() {
        return cancelButton;
    }

    /** nameInput, under the name the callers use. */
    @NonNull
    public TextInputEditText getEdtAddressLine1() {
        return nameInput;
    }

    /** emailInput, under the name the callers use. */
    @NonNull
    public TextInputEditText getEdtAddressLine2() {
        return emailInput;
    }

    /** phoneInput, under the name the callers use. */
    @NonNull
    public TextInputEditText getEdtCity() {
        return phoneInput;
    }

    /** addressInput, under the name the callers use. */
    @NonNull
    public TextInputEditText getEdtCompany() {
        return addressInput;
    }

    /** dropdownInput, under the name the callers use. */
    @NonNull
    public MaterialAutoCompleteTextView getEdtCountry() {
        return dropdownInput;
    }

    /** noteInput, under the name the callers use. */
    @NonNull
    public TextInputEditText getEdtFirstName() {
        return noteInput;
    }

    /** dateInput, under the name the callers use. */
    @NonNull
    public TextInputEditText getEdtLastName() {
        return dateInput;
    }

    /** timeInput, under the name the callers use. */
    @NonNull
    public TextInputEditText getEdtPhone() {
        return timeInput;
    }

    /** amountInput, under the name the callers use. */
    @NonNull
    public TextInputEditText getEdtPostcode() {
        return amountInput;
    }

    /** titleLabel, under the name the callers use. */
    @NonNull
    public MaterialTextView getTxtCountry() {
        return titleLabel;
    }

    /** subtitleLabel, under the name the callers use. */
    @NonNull
    public MaterialTextView getTxtFirstName() {
        return subtitleLabel;
    }

    /** hintLabel, under the name the callers use. */
    @NonNull
    public MaterialTextView getTxtLastName() {
        return hintLabel;
    }

    /** errorLabel, under the name the callers use. */
    @NonNull
    public MaterialTextView getTxtPhone() {
        return errorLabel;
    }

    /** footerLabel, under the name the callers use. */
    @NonNull
    public MaterialTextView getTxtTitle() {
        return footerLabel;
    }
}
