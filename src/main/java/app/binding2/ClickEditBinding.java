/*
 * Groups a RelativeLayout root with a clickable text and an edit field, all fixed at construction.
 * getView returns the root, and getSendButton returns actionText under a second name, so both
 * names reach the same view object and a listener set through either one applies to both.
 */
package app.binding2;

import androidx.annotation.NonNull;

import android.view.View;
import android.widget.RelativeLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;

public final class ClickEditBinding implements ViewProvider {
    public final RelativeLayout root;
    public final CustomClickTextView actionText;
    public final CustomEditText inputField;

    public ClickEditBinding(RelativeLayout root,
            CustomClickTextView actionText,
            CustomEditText inputField) {
        this.root = root;
        this.actionText = actionText;
        this.inputField = inputField;
    }

    @Override
    public View getView() {
        return root;
    }

    /** actionText, under the name its host gives it. */
    @NonNull
    public CustomClickTextView getSendButton() {
        return actionText;
    }
}
