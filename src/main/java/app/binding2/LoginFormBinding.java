/*
 * Holds typed references to a ConstraintLayout root, three MaterialButtons and four
 * TextInputEditTexts. It has no inflate or bind method, so callers build it with the constructor,
 * and getView returns the root.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.view.ViewProvider;

public final class LoginFormBinding implements ViewProvider {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final MaterialButton secondButton;

    @NonNull
    public final MaterialButton thirdButton;

    @NonNull
    public final TextInputEditText firstEditText;

    @NonNull
    public final TextInputEditText secondEditText;

    @NonNull
    public final TextInputEditText thirdEditText;

    @NonNull
    public final TextInputEditText fourthEditText;

    public LoginFormBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull MaterialButton firstButton,
            @NonNull MaterialButton secondButton,
            @NonNull MaterialButton thirdButton,
            @NonNull TextInputEditText firstEditText,
            @NonNull TextInputEditText secondEditText,
            @NonNull TextInputEditText thirdEditText,
            @NonNull TextInputEditText fourthEditText
    ) {
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.thirdEditText = thirdEditText;
        this.fourthEditText = fourthEditText;
    }

    @Override
    @NonNull
    public View getView() {
        // Returns the same object as the rootLayout field.
        return rootLayout;
    }
}
