package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.DialogBinding;
import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

/**
 * A panel with a title, an action text and a nested dialog binding, rooted in a ConstraintLayout.
 */
public final class ConstraintPanelBinding implements ViewProvider {
    public final ConstraintLayout root;
    public final CustomClickTextView actionText;
    public final CustomTextView titleText;
    /**
     * A nested binding whose views are reached through this field, not copied here.
     */
    public final DialogBinding contentBinding;

    public ConstraintPanelBinding(ConstraintLayout root,
            CustomClickTextView actionText,
            CustomTextView titleText,
            DialogBinding contentBinding) {
        this.root = root;
        this.actionText = actionText;
        this.titleText = titleText;
        this.contentBinding = contentBinding;
    }

    @Override
    public View getView() {
        return root;
    }
}
