/*
 * Holds a RelativeLayout root with a RectangleImageView, a click text and two DrawableEditText
 * children, passed in by the caller. getView returns the root, and the rest are read through the
 * public fields.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.DrawableEditText;
import au.com.dortelio.ui.view.RectangleImageView;

public final class ImageEditLayout implements ViewProvider {
    public final RelativeLayout root;
    public final RectangleImageView rectangleImage;
    public final CustomClickTextView clickText;
    public final DrawableEditText editA;
    public final DrawableEditText editB;

    /**
     * Stores each argument as given, in parameter order, with no null checks.
     */
    public ImageEditLayout(
        RelativeLayout root,
        RectangleImageView rectangleImage,
        CustomClickTextView clickText,
        DrawableEditText editA,
        DrawableEditText editB
    ) {
        this.root = root;
        this.rectangleImage = rectangleImage;
        this.clickText = clickText;
        this.editA = editA;
        this.editB = editB;
    }

    @Override
    public final View getView() {
        return root;
    }
}
