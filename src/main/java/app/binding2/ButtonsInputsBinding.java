package app.binding2;

import androidx.annotation.NonNull;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.view.ViewProvider;

/**
 * Holds four buttons and two text inputs under a ConstraintLayout root. They are numbered only by
 * argument position and stored unchecked, so call sites must keep this order.
 */
public final class ButtonsInputsBinding implements ViewProvider {
    public final ConstraintLayout root;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public final MaterialButton fourthButton;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;

    public ButtonsInputsBinding(ConstraintLayout root, MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton,
                         MaterialButton fourthButton, TextInputEditText firstInput, TextInputEditText secondInput) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
    }

    @Override
    public final View getView() { return root; }

    /** firstButton, under the name its host gives it. */
    @NonNull
    public MaterialButton getBackButton() {
        return firstButton;
    }

    /** firstButton, under the name its host gives it. */
    @NonNull
    public MaterialButton getBtnBack() {
        return firstButton;
    }

    /** secondButton, under the name its host gives it. */
    @NonNull
    public MaterialButton getForgotButton() {
        return secondButton;
    }

    /** thirdButton, under the name its host gives it. */
    @NonNull
    public MaterialButton getBtnLogin() {
        return thirdButton;
    }

    /** fourthButton, under the name its host gives it. */
    @NonNull
    public MaterialButton getBtnSignUp() {
        return fourthButton;
    }

    /** firstInput, under the name its host gives it. */
    @NonNull
    public TextInputEditText getEmailInput() {
        return firstInput;
    }

    /** firstInput, under the name its host gives it. */
    @NonNull
    public TextInputEditText getEdtEmail() {
        return firstInput;
    }

    /** secondInput, under the name its host gives it. */
    @NonNull
    public TextInputEditText getEdtPassword() {
        return secondInput;
    }
}
