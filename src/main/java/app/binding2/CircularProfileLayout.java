package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomTextView;

/**
 * Linear root with a circular image and three text views.
 */
public final class CircularProfileLayout implements ViewProvider {
    public final LinearLayout root;
    public final CircularImageView circularImage;
    public final CustomTextView textA;
    public final CustomTextView textB;
    public final CustomTextView textC;

    /**
     * textA, textB and textC share a type and are matched to fields only by position.
     */
    public CircularProfileLayout(
        LinearLayout root,
        CircularImageView circularImage,
        CustomTextView textA,
        CustomTextView textB,
        CustomTextView textC
    ) {
        this.root = root;
        this.circularImage = circularImage;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
    }

    /**
     * Returns root.
     */
    @Override
    public final View getView() {
        return root;
    }
}
