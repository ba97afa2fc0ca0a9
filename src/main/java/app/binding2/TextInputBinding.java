package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.dortelio.ui.view.CustomEditText;

import app.view.ViewProvider;

/**
 * Holds one text input in a ConstraintLayout root. getView returns the root, which is what callers
 * attach.
 */
public final class TextInputBinding implements ViewProvider {
    public final ConstraintLayout root;
    public final CustomEditText inputText;

    public TextInputBinding(ConstraintLayout root, CustomEditText inputText) {
        this.root = root;
        this.inputText = inputText;
    }

    @Override
    public final View getView() { return root; }
}
