package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomTextView;

/**
 * Serves layouts of the same shape: a ConstraintLayout root and three CustomTextViews.
 */
public final class ThreeTextItemBinding implements ViewProvider {
    // Which of the layouts sharing this binding was bound.
    public final int layoutVariant;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CustomTextView firstTextView;

    @NonNull
    public final CustomTextView secondTextView;

    @NonNull
    public final CustomTextView thirdTextView;

    /**
     * layoutVariant accepts any int, and no range is checked.
     */
    public ThreeTextItemBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull CustomTextView firstTextView,
            @NonNull CustomTextView secondTextView,
            @NonNull CustomTextView thirdTextView,
            int layoutVariant
    ) {
        this.layoutVariant = layoutVariant;
        this.rootLayout = rootLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    @Override
    @NonNull
    public View getView() {
        // Every layout variant has the same root view.
        switch (layoutVariant) {
            case 0:
                return rootLayout;

            // Any variant other than 0 lands here, so an unknown value still yields the root
            // instead of throwing.
            default:
                return rootLayout;
        }
    }
}
