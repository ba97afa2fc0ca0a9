/*
 * Holds a ConstraintLayout root and one PinchImageView child passed in by the caller. getView
 * returns the root, and the image is read through its public field.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.PinchImageView;

public final class PinchImageLayout implements ViewProvider {
    public final ConstraintLayout root;
    public final PinchImageView pinchImage;

    public PinchImageLayout(ConstraintLayout root, PinchImageView pinchImage) {
        this.root = root;
        this.pinchImage = pinchImage;
    }

    @Override
    public final View getView() {
        return root;
    }
}
