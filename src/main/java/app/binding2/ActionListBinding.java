package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import app.view.ViewProvider;

/**
 * Holds the views of a screen with two lists and two buttons. Every field is final and set once by
 * the constructor.
 */
public final class ActionListBinding implements ViewProvider {

    public final MaterialTextView bodyTextView;

    public final MaterialTextView captionTextView;

    public final ConstraintLayout rootLayout;

    public final MaterialTextView headingTextView;

    public final TextInputEditText inputEditText;

    public final MaterialButton primaryButton;

    public final RecyclerView firstRecyclerView;

    public final MaterialButton secondaryButton;

    public final RecyclerView secondRecyclerView;

    /**
     * Types repeat here: two MaterialButtons, two RecyclerViews and three MaterialTextViews.
     * Argument order alone decides which field each view lands in. Swapping primaryButton with
     * secondaryButton, or the first list with the second, compiles silently.
     */
    public ActionListBinding(ConstraintLayout rootView,
                             MaterialButton primaryButton,
                             MaterialButton secondaryButton,
                             TextInputEditText inputEditText,
                             RecyclerView firstRecyclerView,
                             RecyclerView secondRecyclerView,
                             MaterialTextView headingTextView,
                             MaterialTextView bodyTextView,
                             MaterialTextView captionTextView) {

        this.rootLayout = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.inputEditText = inputEditText;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.headingTextView = headingTextView;
        this.bodyTextView = bodyTextView;
        this.captionTextView = captionTextView;
    }

    @Override
    public final View getView() {
        // Returns the ConstraintLayout root passed first.
        return rootLayout;
    }
}
