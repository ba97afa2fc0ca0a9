/*
 * Holds a LinearLayout root, three text inputs and two spinners, all set once through the
 * constructor; getView returns the root, and getEmailInput returns firstInput.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import android.widget.LinearLayout;
import android.widget.Spinner;

import au.com.dortelio.ui.view.CustomEditText;

import app.view.ViewProvider;

public final class FormInputBinding implements ViewProvider {
    public final LinearLayout rootLayout;
    public final CustomEditText firstInput;
    public final CustomEditText secondInput;
    public final CustomEditText thirdInput;
    public final Spinner firstSpinner;
    public final Spinner secondSpinner;

    /**
     * Three adjacent CustomEditText parameters, then two Spinners; swapping any two of the same
     * type compiles without error.
     */
    public FormInputBinding(
            LinearLayout rootLayout,
            CustomEditText firstInput,
            CustomEditText secondInput,
            CustomEditText thirdInput,
            Spinner firstSpinner,
            Spinner secondSpinner) {
        this.rootLayout = rootLayout;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
    }

    @Override public View getView() {
        return rootLayout;
    }

    /** firstInput, under the name its host gives it. */
    @NonNull
    public CustomEditText getEmailInput() {
        // Same instance as firstInput; secondInput and thirdInput have no getter.
        return firstInput;
    }
}
