package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomCheckbox;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.SignatureView;

/**
 * Holds one reference per view of a form screen. Every field is public and final: the reference is
 * fixed once the constructor returns, but the view it points to can still be changed by any
 * caller.
 */
public final class FormLayoutBinding implements ViewProvider {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final CustomCheckbox firstCheckbox;

    @NonNull
    public final CustomCheckbox secondCheckbox;

    @NonNull
    public final CustomCheckbox thirdCheckbox;

    @NonNull
    public final CustomCheckbox fourthCheckbox;

    @NonNull
    public final CustomCheckbox fifthCheckbox;

    @NonNull
    public final CustomCheckbox sixthCheckbox;

    @NonNull
    public final CustomEditText firstEditText;

    @NonNull
    public final CustomEditText secondEditText;

    @NonNull
    public final CustomEditText thirdEditText;

    @NonNull
    public final CustomEditText fourthEditText;

    @NonNull
    public final CustomEditText fifthEditText;

    @NonNull
    public final CustomEditText sixthEditText;

    @NonNull
    public final CustomEditText seventhEditText;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final LinearLayout firstLinearLayout;

    @NonNull
    public final LinearLayout secondLinearLayout;

    @NonNull
    public final LinearLayout thirdLinearLayout;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final Spinner firstSpinner;

    @NonNull
    public final Spinner secondSpinner;

    @NonNull
    public final SignatureView signatureView;

    @NonNull
    public final CustomClickTextView clickTextView;

    public FormLayoutBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull CustomCheckbox firstCheckbox,
            @NonNull CustomCheckbox secondCheckbox,
            @NonNull CustomCheckbox thirdCheckbox,
            @NonNull CustomCheckbox fourthCheckbox,
            @NonNull CustomCheckbox fifthCheckbox,
            @NonNull CustomCheckbox sixthCheckbox,
            @NonNull CustomEditText firstEditText,
            @NonNull CustomEditText secondEditText,
            @NonNull CustomEditText thirdEditText,
            @NonNull CustomEditText fourthEditText,
            @NonNull CustomEditText fifthEditText,
            @NonNull CustomEditText sixthEditText,
            @NonNull CustomEditText seventhEditText,
            @NonNull NestedScrollView scrollView,
            @NonNull LinearLayout firstLinearLayout,
            @NonNull LinearLayout secondLinearLayout,
            @NonNull LinearLayout thirdLinearLayout,
            @NonNull RelativeLayout relativeLayout,
            @NonNull Spinner firstSpinner,
            @NonNull Spinner secondSpinner,
            @NonNull SignatureView signatureView,
            @NonNull CustomClickTextView clickTextView
    ) {
        this.rootLayout = rootLayout;
        this.firstCheckbox = firstCheckbox;
        this.secondCheckbox = secondCheckbox;
        this.thirdCheckbox = thirdCheckbox;
        this.fourthCheckbox = fourthCheckbox;
        this.fifthCheckbox = fifthCheckbox;
        this.sixthCheckbox = sixthCheckbox;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.thirdEditText = thirdEditText;
        this.fourthEditText = fourthEditText;
        this.fifthEditText = fifthEditText;
        this.sixthEditText = sixthEditText;
        this.seventhEditText = seventhEditText;
        this.scrollView = scrollView;
        this.firstLinearLayout = firstLinearLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.thirdLinearLayout = thirdLinearLayout;
        // relativeLayout has the same type as rootLayout, and getView returns only rootLayout.
        // Swapping the two arguments compiles but hands out the inner layout.
        this.relativeLayout = relativeLayout;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.signatureView = signatureView;
        this.clickTextView = clickTextView;
    }

    @Override
    @NonNull
    public View getView() {
        // Returns the root passed first to the constructor, never one of the inner layouts.
        return rootLayout;
    }
}
