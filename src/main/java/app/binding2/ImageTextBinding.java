package app.binding2;

import androidx.annotation.NonNull;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.dortelio.ui.view.CustomTextView;

import app.view.ViewProvider;

/**
 * Holds a root with an icon, a label and an inner content layout; both layouts share one type.
 */
public final class ImageTextBinding implements ViewProvider {
    public final ConstraintLayout rootLayout;
    public final ImageView iconImage;
    public final CustomTextView labelText;
    public final ConstraintLayout contentLayout;

    public ImageTextBinding(
            ConstraintLayout rootLayout,
            ImageView iconImage,
            CustomTextView labelText,
            ConstraintLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.contentLayout = contentLayout;
    }

    /**
     * Returns the outer root, not contentLayout.
     */
    @Override public View getView() {
        return rootLayout;
    }

    /** iconImage, under the name its host gives it. */
    @NonNull
    public ImageView getIvIcon() {
        return iconImage;
    }

    /** labelText, under the name its host gives it. */
    @NonNull
    public CustomTextView getLbWelcome() {
        return labelText;
    }

    /** contentLayout, under the name its host gives it. */
    @NonNull
    public ConstraintLayout getLayoutRoot() {
        return contentLayout;
    }

    /** contentLayout, under the name its host gives it. */
    @NonNull
    public ConstraintLayout getNavHostFragment() {
        return contentLayout;
    }
}
