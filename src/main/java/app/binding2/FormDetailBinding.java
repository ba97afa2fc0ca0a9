package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomCheckbox;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.SignatureView;

/**
 * Holds the views of a form detail screen: a signature view, a spinner, a recycler view and
 * thirteen other widgets under one RelativeLayout root.
 */
public final class FormDetailBinding implements ViewProvider {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final CustomClickTextView clickTextView;

    @NonNull
    public final CustomCheckbox checkbox;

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
    public final LinearLayout linearLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SignatureView signatureView;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final CustomTextView firstTextView;

    @NonNull
    public final CustomTextView secondTextView;

    @NonNull
    public final CustomTextView thirdTextView;

    @NonNull
    public final CustomTextView fourthTextView;

    public FormDetailBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull CustomClickTextView clickTextView,
            @NonNull CustomCheckbox checkbox,
            @NonNull CustomEditText firstEditText,
            @NonNull CustomEditText secondEditText,
            @NonNull CustomEditText thirdEditText,
            @NonNull CustomEditText fourthEditText,
            @NonNull CustomEditText fifthEditText,
            @NonNull CustomEditText sixthEditText,
            @NonNull LinearLayout linearLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull SignatureView signatureView,
            @NonNull Spinner spinner,
            @NonNull CustomTextView firstTextView,
            @NonNull CustomTextView secondTextView,
            @NonNull CustomTextView thirdTextView,
            @NonNull CustomTextView fourthTextView
    ) {
        this.rootLayout = rootLayout;
        this.clickTextView = clickTextView;
        this.checkbox = checkbox;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.thirdEditText = thirdEditText;
        this.fourthEditText = fourthEditText;
        this.fifthEditText = fifthEditText;
        this.sixthEditText = sixthEditText;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.signatureView = signatureView;
        this.spinner = spinner;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
    }

    @Override
    @NonNull
    public View getView() {
        // Gives the outermost RelativeLayout, not linearLayout or recyclerView, although both are
        // also containers.
        return rootLayout;
    }
}
