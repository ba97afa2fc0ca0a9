package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;

/**
 * Constraint root with an image, a text, two spinners, three edit fields and a list.
 */
public final class SpinnerFormLayout implements ViewProvider {
    public final ConstraintLayout root;
    public final ImageView image;
    public final CustomTextView text;
    public final Spinner spinnerA;
    public final Spinner spinnerB;
    public final CustomEditText editA;
    public final CustomEditText editB;
    public final CustomEditText editC;
    public final RecyclerView recycler;

    /**
     * spinnerA and spinnerB, and editA through editC, are same-type runs. The caller's argument
     * order alone decides which field gets which view, and a mix-up still compiles.
     */
    public SpinnerFormLayout(
        ConstraintLayout root,
        ImageView image,
        CustomTextView text,
        Spinner spinnerA,
        Spinner spinnerB,
        CustomEditText editA,
        CustomEditText editB,
        CustomEditText editC,
        RecyclerView recycler
    ) {
        this.root = root;
        this.image = image;
        this.text = text;
        this.spinnerA = spinnerA;
        this.spinnerB = spinnerB;
        this.editA = editA;
        this.editB = editB;
        this.editC = editC;
        this.recycler = recycler;
    }

    /**
     * Returns the constraint root.
     */
    @Override
    public final View getView() {
        return root;
    }
}
