/*
 * Holds the views of a scrollable filter panel under a NestedScrollView root: two chip groups, a
 * single chip, an image, three LinearLayouts and four clickable text views. The constructor stores
 * every reference as given and looks nothing up. getView returns the scroll view, and two getters
 * return the image and the second text view under other names.
 */
package app.binding2;

import androidx.annotation.NonNull;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import au.com.dortelio.ui.view.CustomClickTextView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import app.view.ViewProvider;

public final class FilterPanelBinding implements ViewProvider {
    public final NestedScrollView root;
    public final ChipGroup chipGroupTop;
    public final ChipGroup chipGroupBottom;
    public final Chip chip;
    public final ImageView imageView;
    public final LinearLayout layoutFirst;
    public final LinearLayout layoutSecond;
    public final LinearLayout layoutThird;
    public final CustomClickTextView textFirst;
    public final CustomClickTextView textSecond;
    public final CustomClickTextView textThird;
    public final CustomClickTextView textFourth;

    /**
     * Arguments are taken in field order; most of them share a type with a neighbour, so swapping
     * two of the same type compiles but stores the wrong view in each field.
     */
    public FilterPanelBinding(NestedScrollView root, ChipGroup chipGroupTop, ChipGroup chipGroupBottom, Chip chip,
            ImageView imageView, LinearLayout layoutFirst, LinearLayout layoutSecond, LinearLayout layoutThird,
            CustomClickTextView textFirst, CustomClickTextView textSecond, CustomClickTextView textThird,
            CustomClickTextView textFourth) {
        this.root = root;
        this.chipGroupTop = chipGroupTop;
        this.chipGroupBottom = chipGroupBottom;
        this.chip = chip;
        this.imageView = imageView;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
    }

    /**
     * Returns the NestedScrollView root rather than any of the inner layouts.
     */
    @Override
    public final View getView() {
        return root;
    }

    /** imageView, under the name its host gives it. */
    @NonNull
    public ImageView getImvAvatar() {
        return imageView;
    }

    /** textSecond, under the name its host gives it. */
    @NonNull
    public CustomClickTextView getTvName() {
        return textSecond;
    }
}
