package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.dortelio.ui.view.CustomTextView;

import app.view.ViewProvider;

/**
 * Holds one image button and three text views in a ConstraintLayout. The three CustomTextView
 * arguments differ only by position, so pass title, subtitle and detail in that order.
 */
public final class ImageButtonTextsBinding implements ViewProvider {
    public final ConstraintLayout root;
    public final AppCompatImageButton imageButton;
    public final CustomTextView titleText;
    public final CustomTextView subtitleText;
    public final CustomTextView detailText;

    public ImageButtonTextsBinding(ConstraintLayout root, AppCompatImageButton imageButton, CustomTextView titleText, CustomTextView subtitleText,
                            CustomTextView detailText) {
        this.root = root;
        this.imageButton = imageButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    @Override
    public final View getView() { return root; }
}
