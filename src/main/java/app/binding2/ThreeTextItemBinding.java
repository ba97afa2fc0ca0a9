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

    // The same views under the names the text view holders read: the root, the first (monthText),
    // second (dateText) and third (timeText) texts.
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final CustomTextView dateText;
    @NonNull
    public final CustomTextView timeText;
    @NonNull
    public final CustomTextView monthText;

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
        this.root = rootLayout;
        this.monthText = firstTextView;
        this.dateText = secondTextView;
        this.timeText = thirdTextView;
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
