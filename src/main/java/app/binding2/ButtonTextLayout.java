package app.binding2;

import androidx.annotation.NonNull;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.ViewProvider;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Three buttons and three text views under a constraint root.
 */
public final class ButtonTextLayout implements ViewProvider {
    public final ConstraintLayout root;
    public final MaterialButton buttonPrimary;
    public final MaterialButton buttonSecondary;
    public final MaterialButton buttonTertiary;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final MaterialTextView bodyText;

    /**
     * The six children come in two same-type runs, so argument order alone decides which button is
     * primary and which text is the title.
     */
    public ButtonTextLayout(
        ConstraintLayout root,
        MaterialButton buttonPrimary,
        MaterialButton buttonSecondary,
        MaterialButton buttonTertiary,
        MaterialTextView titleText,
        MaterialTextView subtitleText,
        MaterialTextView bodyText
    ) {
        this.root = root;
        this.buttonPrimary = buttonPrimary;
        this.buttonSecondary = buttonSecondary;
        this.buttonTertiary = buttonTertiary;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
    }

    /**
     * Returns the constraint root; each button and text stays reachable through its field.
     */
    @Override
    public final View getView() {
        return root;
    }

    /** buttonPrimary, under the name its host gives it. */
    @NonNull
    public MaterialButton getBtnAddCart() {
        return buttonPrimary;
    }

    /** buttonSecondary, under the name its host gives it. */
    @NonNull
    public MaterialButton getBtnAddToCart() {
        return buttonSecondary;
    }

    /** buttonTertiary, under the name its host gives it. */
    @NonNull
    public MaterialButton getBtnMinusCart() {
        return buttonTertiary;
    }

    /** titleText, under the name its host gives it. */
    @NonNull
    public MaterialTextView getTxtNumberAddCart() {
        return titleText;
    }

    /** subtitleText, under the name its host gives it. */
    @NonNull
    public MaterialTextView getTxtPrice() {
        return subtitleText;
    }
}
