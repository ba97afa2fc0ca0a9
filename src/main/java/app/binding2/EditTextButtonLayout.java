package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomImageButton;

/**
 * Groups a text input, an image button and a button bar under one constraint root.
 */
public final class EditTextButtonLayout implements ViewProvider {
    public final ConstraintLayout root;
    public final CustomEditText textInput;
    public final CustomImageButton button;
    public final LinearLayout buttonBar;

    /**
     * Each reference is stored as given, with no null check, and the final fields cannot be
     * reassigned later.
     */
    public EditTextButtonLayout(
        ConstraintLayout root,
        CustomEditText textInput,
        CustomImageButton button,
        LinearLayout buttonBar
    ) {
        this.root = root;
        this.textInput = textInput;
        this.button = button;
        this.buttonBar = buttonBar;
    }

    @Override
    public final View getView() {
        return root;
    }
}
