package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomImageButton;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.RectangleImageView;

/**
 * Linear root with an image button, an image, a section, a list, a spinner, three label texts and
 * four edit fields.
 */
public final class ProfileFormLayout implements ViewProvider {
    public final LinearLayout root;
    public final CustomImageButton buttonImage;
    public final RectangleImageView image;
    public final RelativeLayout layoutB;
    public final RecyclerView recycler;
    public final Spinner spinner;
    public final CustomTextView textA;
    public final CustomEditText editA;
    public final CustomTextView textB;
    public final CustomEditText editB;
    public final CustomTextView textC;
    public final CustomEditText editC;
    public final CustomEditText editD;

    /**
     * Texts and edits alternate: textA, editA, textB, editB, textC, editC, then editD. The edit
     * fields share one type and the texts another, so a mix-up within either type compiles
     * silently.
     */
    public ProfileFormLayout(
        LinearLayout root,
        CustomImageButton buttonImage,
        RectangleImageView image,
        RelativeLayout layoutB,
        RecyclerView recycler,
        Spinner spinner,
        CustomTextView textA,
        CustomEditText editA,
        CustomTextView textB,
        CustomEditText editB,
        CustomTextView textC,
        CustomEditText editC,
        CustomEditText editD
    ) {
        this.root = root;
        this.buttonImage = buttonImage;
        this.image = image;
        this.layoutB = layoutB;
        this.recycler = recycler;
        this.spinner = spinner;
        this.textA = textA;
        this.editA = editA;
        this.textB = textB;
        this.editB = editB;
        this.textC = textC;
        this.editC = editC;
        this.editD = editD;
    }

    /**
     * Returns the linear root.
     */
    @Override
    public final View getView() {
        return root;
    }
}
