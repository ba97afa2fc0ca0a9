package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;

import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;

/**
 * Holds the views of the details screen. All fields are final and must not be null.
 */
public final class DetailsBinding2 implements ViewProvider {
    @NonNull
    public final CustomClickTextView field1;

    @NonNull
    public final CustomEditText input1;

    @NonNull
    public final CustomEditText input2;

    @NonNull
    public final CustomEditText input3;

    @NonNull
    public final CustomEditText input4;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final RelativeLayout root;

    /**
     * input1 to input4 share one type, so their order must match the layout; swapping two still
     * compiles. root is passed first even though it is assigned last.
     */
    public DetailsBinding2(@NonNull RelativeLayout root,
                            @NonNull CustomClickTextView field1,
                            @NonNull CustomEditText input1,
                            @NonNull CustomEditText input2,
                            @NonNull CustomEditText input3,
                            @NonNull CustomEditText input4,
                            @NonNull Spinner spinner) {
        this.field1 = field1;
        this.input1 = input1;
        this.input2 = input2;
        this.input3 = input3;
        this.input4 = input4;
        this.spinner = spinner;
        this.root = root;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** field1, under the name its host gives it. */
    @NonNull
    public CustomClickTextView getBtnNext() {
        return field1;
    }

    /** input1, under the name its host gives it. */
    @NonNull
    public CustomEditText getEdtEmail() {
        return input1;
    }

    /** input2, under the name its host gives it. */
    @NonNull
    public CustomEditText getEdtFirstName() {
        return input2;
    }

    /** input3, under the name its host gives it. */
    @NonNull
    public CustomEditText getEdtPhone() {
        return input3;
    }

    /** input4, under the name its host gives it. */
    @NonNull
    public CustomEditText getEdtSurname() {
        return input4;
    }

    /** spinner, under the name its host gives it. */
    @NonNull
    public Spinner getSpnRelationship() {
        return spinner;
    }
}
