/*
 * Holds typed references for a photo grid: a GridLayout root, eight RectangleImageViews, four
 * ImageViews, four ConstraintLayouts, a nested GridLayout and four CustomClickTextViews. It has no
 * inflate or bind method. The views come in only through the constructor, which stores them as
 * given, and getView returns the root. Nothing here ties a given image view, container and text
 * view to one another; only the field order groups them.
 */
package app.binding2;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.RectangleImageView;

public final class PhotoGridBinding implements ViewProvider {
    /**
     * The root is itself a GridLayout, separate from the gridLayout field.
     */
    @NonNull
    public final GridLayout rootLayout;

    @NonNull
    public final RectangleImageView firstRectangleImageView;

    @NonNull
    public final RectangleImageView secondRectangleImageView;

    @NonNull
    public final RectangleImageView thirdRectangleImageView;

    @NonNull
    public final RectangleImageView fourthRectangleImageView;

    /**
     * Plain ImageViews, typed apart from the RectangleImageViews; the constructor takes them sixth
     * to ninth.
     */
    @NonNull
    public final ImageView firstImageView;

    @NonNull
    public final ImageView secondImageView;

    @NonNull
    public final ImageView thirdImageView;

    @NonNull
    public final ImageView fourthImageView;

    /**
     * Four ConstraintLayout containers, taken tenth to thirteenth in the constructor.
     */
    @NonNull
    public final ConstraintLayout firstConstraintLayout;

    @NonNull
    public final ConstraintLayout secondConstraintLayout;

    @NonNull
    public final ConstraintLayout thirdConstraintLayout;

    @NonNull
    public final ConstraintLayout fourthConstraintLayout;

    /**
     * A second GridLayout, held apart from rootLayout. The constructor takes it fourteenth,
     * between the containers and the last four rectangle images.
     */
    @NonNull
    public final GridLayout gridLayout;

    /**
     * The fifth to eighth rectangle images form a separate run from the first four, placed after
     * gridLayout in both the fields and the constructor.
     */
    @NonNull
    public final RectangleImageView fifthRectangleImageView;

    @NonNull
    public final RectangleImageView sixthRectangleImageView;

    @NonNull
    public final RectangleImageView seventhRectangleImageView;

    @NonNull
    public final RectangleImageView eighthRectangleImageView;

    /**
     * Four clickable text views, the last run in the parameter list.
     */
    @NonNull
    public final CustomClickTextView firstClickTextView;

    @NonNull
    public final CustomClickTextView secondClickTextView;

    @NonNull
    public final CustomClickTextView thirdClickTextView;

    @NonNull
    public final CustomClickTextView fourthClickTextView;

    /**
     * There are twenty-two parameters with long runs of the same type, so a swapped pair of
     * arguments still compiles and shows up only as the wrong view. The constructor does no
     * lookups or null checks.
     */
    public PhotoGridBinding(
            @NonNull GridLayout rootLayout,
            @NonNull RectangleImageView firstRectangleImageView,
            @NonNull RectangleImageView secondRectangleImageView,
            @NonNull RectangleImageView thirdRectangleImageView,
            @NonNull RectangleImageView fourthRectangleImageView,
            @NonNull ImageView firstImageView,
            @NonNull ImageView secondImageView,
            @NonNull ImageView thirdImageView,
            @NonNull ImageView fourthImageView,
            @NonNull ConstraintLayout firstConstraintLayout,
            @NonNull ConstraintLayout secondConstraintLayout,
            @NonNull ConstraintLayout thirdConstraintLayout,
            @NonNull ConstraintLayout fourthConstraintLayout,
            @NonNull GridLayout gridLayout,
            @NonNull RectangleImageView fifthRectangleImageView,
            @NonNull RectangleImageView sixthRectangleImageView,
            @NonNull RectangleImageView seventhRectangleImageView,
            @NonNull RectangleImageView eighthRectangleImageView,
            @NonNull CustomClickTextView firstClickTextView,
            @NonNull CustomClickTextView secondClickTextView,
            @NonNull CustomClickTextView thirdClickTextView,
            @NonNull CustomClickTextView fourthClickTextView
    ) {
        this.rootLayout = rootLayout;
        this.firstRectangleImageView = firstRectangleImageView;
        this.secondRectangleImageView = secondRectangleImageView;
        this.thirdRectangleImageView = thirdRectangleImageView;
        this.fourthRectangleImageView = fourthRectangleImageView;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.thirdImageView = thirdImageView;
        this.fourthImageView = fourthImageView;
        this.firstConstraintLayout = firstConstraintLayout;
        this.secondConstraintLayout = secondConstraintLayout;
        this.thirdConstraintLayout = thirdConstraintLayout;
        this.fourthConstraintLayout = fourthConstraintLayout;
        this.gridLayout = gridLayout;
        this.fifthRectangleImageView = fifthRectangleImageView;
        this.sixthRectangleImageView = sixthRectangleImageView;
        this.seventhRectangleImageView = seventhRectangleImageView;
        this.eighthRectangleImageView = eighthRectangleImageView;
        this.firstClickTextView = firstClickTextView;
        this.secondClickTextView = secondClickTextView;
        this.thirdClickTextView = thirdClickTextView;
        this.fourthClickTextView = fourthClickTextView;
    }

    @Override
    @NonNull
    public View getView() {
        // Returns rootLayout, never the nested gridLayout.
        return rootLayout;
    }
}
