package app.util;

import android.view.ViewGroup;

/**
 * The size an extended floating action button takes in one of its states (the material library's
 * ExtendedFloatingActionButton.Size, which that library keeps to itself): width, height, start and
 * end padding and the layout parameters to apply.
 */
public interface ButtonSize {
    int getWidth();

    int getHeight();

    int getPaddingStart();

    int getPaddingEnd();

    ViewGroup.LayoutParams getLayoutParams();
}
