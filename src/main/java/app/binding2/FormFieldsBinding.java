package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomCheckbox;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;

/**
 * Holds the views of one form layout as final fields, each set once in the constructor. Nothing
 * here checks for null, so a missing view only shows up when a caller touches its field.
 */
public final class FormFieldsBinding implements ViewProvider {
    public final LinearLayout root;
    public final CustomCheckbox firstCheckbox;
    public final CustomCheckbox secondCheckbox;
    public final CustomEditText firstInput;
    public final CustomEditText secondInput;
    public final CustomEditText thirdInput;
    public final ImageView imageView;
    public final Spinner spinner;
    public final CustomTextView titleText;
    public final CustomTextView subtitleText;
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    public final View divider5;
    public final View divider6;

    /**
     * The two checkboxes, the three inputs and the six dividers are same-typed neighbours in this
     * list. Swapping two of them still compiles but wires the wrong view.
     */
    public FormFieldsBinding(LinearLayout root,
            CustomCheckbox firstCheckbox,
            CustomCheckbox secondCheckbox,
            CustomEditText firstInput,
            CustomEditText secondInput,
            CustomEditText thirdInput,
            ImageView imageView,
            Spinner spinner,
            CustomTextView titleText,
            CustomTextView subtitleText,
            View divider1,
            View divider2,
            View divider3,
            View divider4,
            View divider5,
            View divider6) {
        this.root = root;
        this.firstCheckbox = firstCheckbox;
        this.secondCheckbox = secondCheckbox;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.imageView = imageView;
        this.spinner = spinner;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
    }

    @Override
    public View getView() {
        return root;
    }
}
