package app.binding2;

import androidx.annotation.NonNull;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.ViewProvider;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * A Material form with one text input and a positive and a negative button.
 */
public final class ButtonFormBinding implements ViewProvider {
        public final ConstraintLayout root;
        public final MaterialButton positiveButton;
        public final MaterialButton negativeButton;
        public final TextInputEditText inputField;

        /**
         * The two MaterialButton arguments are adjacent. Swapping them compiles but exchanges
         * positive and negative.
         */
        public ButtonFormBinding(ConstraintLayout root,
                        MaterialButton positiveButton,
                        MaterialButton negativeButton,
                        TextInputEditText inputField) {
                this.root = root;
                this.positiveButton = positiveButton;
                this.negativeButton = negativeButton;
                this.inputField = inputField;
        }

        @Override
        public View getView() {
                return root;
        }

    /** positiveButton, under the name its host gives it. */
    @NonNull
    public MaterialButton getBackButton() {
        return positiveButton;
    }

    /** positiveButton, under the name its host gives it. */
    @NonNull
    public MaterialButton getBtnBack() {
        return positiveButton;
    }

    /** inputField, under the name its host gives it. */
    @NonNull
    public TextInputEditText getEmailInput() {
        return inputField;
    }

    /** inputField, under the name its host gives it. */
    @NonNull
    public TextInputEditText getEdtEmail() {
        return inputField;
    }
}
