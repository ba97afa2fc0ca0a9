/*
 * Stores the views of a signing form under a NestedScrollView root: a clickable text view, five
 * edit texts, a label, a signature view and a spinner. The constructor keeps each argument as
 * given and getView returns the root. Four getters return the clickable text and two of the edit
 * texts under other names; two of those getters return nameInput.
 */
package app.binding2;

import androidx.annotation.NonNull;

import android.view.View;
import android.widget.Spinner;

import androidx.core.widget.NestedScrollView;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.SignatureView;

import app.view.ViewProvider;

public final class SignatureFormBinding3 implements ViewProvider {
    public final NestedScrollView root;
    public final CustomClickTextView actionText;
    public final CustomEditText nameInput;
    public final CustomEditText dateInput;
    public final CustomEditText addressInput;
    public final CustomEditText phoneInput;
    public final CustomEditText emailInput;
    public final CustomTextView labelText;
    public final SignatureView signatureView;
    public final Spinner spinner;

    /**
     * Five CustomEditText parameters sit side by side, so passing them out of order compiles but
     * stores each one under the wrong field and getter.
     */
    public SignatureFormBinding3(NestedScrollView root, CustomClickTextView actionText, CustomEditText nameInput,
            CustomEditText dateInput, CustomEditText addressInput, CustomEditText phoneInput,
            CustomEditText emailInput, CustomTextView labelText, SignatureView signatureView, Spinner spinner) {
        this.root = root;
        this.actionText = actionText;
        this.nameInput = nameInput;
        this.dateInput = dateInput;
        this.addressInput = addressInput;
        this.phoneInput = phoneInput;
        this.emailInput = emailInput;
        this.labelText = labelText;
        this.signatureView = signatureView;
        this.spinner = spinner;
    }

    @Override
    public final View getView() {
        return root;
    }

    /** actionText, under the name its host gives it. */
    @NonNull
    public CustomClickTextView getBtnSignIn() {
        return actionText;
    }

    /** nameInput, under the name its host gives it. */
    @NonNull
    public CustomEditText getEdtComment() {
        return nameInput;
    }

    /** dateInput, under the name its host gives it. */
    @NonNull
    public CustomEditText getEdtCompany() {
        return dateInput;
    }

    /** nameInput, under the name the callers use. */
    @NonNull
    public CustomEditText getReasonToVisit() {
        // Returns the same object as getEdtComment, so text set through one getter is visible
        // through the other.
        return nameInput;
    }
}
