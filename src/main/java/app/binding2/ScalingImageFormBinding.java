package app.binding2;

import androidx.annotation.NonNull;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.ScalingImageView;

import app.view.ViewProvider;

/**
 * Holds a form with three text inputs, a clickable text and a scaling image. Fields are set once
 * and stored as given, nulls included.
 */
public final class ScalingImageFormBinding implements ViewProvider {
    public final ConstraintLayout root;
    public final CustomClickTextView clickText;
    public final CustomEditText firstInput;
    public final CustomEditText secondInput;
    public final CustomEditText thirdInput;
    public final ScalingImageView imageView;

    public ScalingImageFormBinding(ConstraintLayout root, CustomClickTextView clickText, CustomEditText firstInput, CustomEditText secondInput,
                            CustomEditText thirdInput, ScalingImageView imageView) {
        this.root = root;
        this.clickText = clickText;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.imageView = imageView;
    }

    /**
     * Returns the ConstraintLayout root, which is the view to attach.
     */
    @Override
    public final View getView() { return root; }

    /** thirdInput, under the name the callers use. */
    @NonNull
    public CustomEditText getNameInput() {
        return thirdInput;
    }

    /** firstInput, under the name the callers use. */
    @NonNull
    public CustomEditText getFolderInput() {
        return firstInput;
    }

    /** secondInput, under the name the callers use. */
    @NonNull
    public CustomEditText getDescriptionInput() {
        return secondInput;
    }

    /** imageView, under the name the callers use. */
    @NonNull
    public ScalingImageView getPictureView() {
        return imageView;
    }

    /** thirdInput, under the name the callers use. */
    @NonNull
    public CustomEditText getItemTagView() {
        return thirdInput;
    }

    /** clickText, under the name its host gives it. */
    @NonNull
    public CustomClickTextView getSubmitButton() {
        return clickText;
    }

    /** firstInput, under the name its host gives it. */
    @NonNull
    public CustomEditText getAuthorText() {
        return firstInput;
    }

    /** thirdInput, under the name its host gives it. */
    @NonNull
    public CustomEditText getTitleText() {
        return thirdInput;
    }
}
