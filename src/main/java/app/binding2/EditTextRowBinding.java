package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;

import app.view.ViewProvider;

/**
 * Holds an input, a row layout and an action text. rowLayout and root are both RelativeLayout, so
 * keep them apart when constructing.
 */
public final class EditTextRowBinding implements ViewProvider {
    public final RelativeLayout root;
    public final CustomEditText inputText;
    public final RelativeLayout rowLayout;
    public final CustomClickTextView actionText;

    public EditTextRowBinding(RelativeLayout root, CustomEditText inputText, RelativeLayout rowLayout, CustomClickTextView actionText) {
        this.root = root;
        this.inputText = inputText;
        this.rowLayout = rowLayout;
        this.actionText = actionText;
    }

    @Override
    public final View getView() { return root; }
}
