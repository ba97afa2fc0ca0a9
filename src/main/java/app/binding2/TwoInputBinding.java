package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import au.com.dortelio.ui.view.CustomEditText;

import app.view.ViewProvider;

/**
 * Holds a root layout and two text inputs, fixed at construction.
 */
public final class TwoInputBinding implements ViewProvider {
    public final LinearLayout rootLayout;
    public final CustomEditText firstInput;
    public final CustomEditText secondInput;

    /**
     * Both inputs share a type, so the compiler cannot catch them being swapped.
     */
    public TwoInputBinding(
            LinearLayout rootLayout,
            CustomEditText firstInput,
            CustomEditText secondInput) {
        this.rootLayout = rootLayout;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
    }

    @Override public View getView() {
        return rootLayout;
    }
}
