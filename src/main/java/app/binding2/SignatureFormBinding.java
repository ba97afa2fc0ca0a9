package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomCheckbox;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.SignatureView;

import app.view.ViewProvider;

/**
 * Holds a scrollable form with checkboxes, text inputs, a photo, labels, two lists and a signature
 * view. The root is a NestedScrollView, so getView hands back the scrolling container.
 */
public final class SignatureFormBinding implements ViewProvider {
    public final NestedScrollView root;
    public final CustomClickTextView titleText;
    public final CustomCheckbox firstCheckbox;
    public final CustomCheckbox secondCheckbox;
    public final CustomEditText nameInput;
    public final CustomEditText dateInput;
    public final CustomEditText addressInput;
    public final CustomEditText phoneInput;
    public final ImageView photoView;
    public final CustomTextView labelOne;
    public final CustomTextView labelTwo;
    public final CustomTextView labelThree;
    public final CustomTextView labelFour;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final RelativeLayout sectionLayout;
    public final RecyclerView firstRecycler;
    public final RecyclerView secondRecycler;
    public final SignatureView signatureView;

    /**
     * Takes nineteen positional arguments with many repeated types: four CustomEditText, four
     * CustomTextView, and two each of CustomCheckbox, LinearLayout and RecyclerView. The compiler
     * cannot catch two same-typed views being swapped, so call sites must keep this order.
     */
    public SignatureFormBinding(NestedScrollView root, CustomClickTextView titleText, CustomCheckbox firstCheckbox, CustomCheckbox secondCheckbox,
                         CustomEditText nameInput, CustomEditText dateInput, CustomEditText addressInput, CustomEditText phoneInput,
                         ImageView photoView, CustomTextView labelOne, CustomTextView labelTwo, CustomTextView labelThree, CustomTextView labelFour,
                         LinearLayout firstLayout, LinearLayout secondLayout, RelativeLayout sectionLayout, RecyclerView firstRecycler,
                         RecyclerView secondRecycler, SignatureView signatureView) {
        this.root = root;
        this.titleText = titleText;
        this.firstCheckbox = firstCheckbox;
        this.secondCheckbox = secondCheckbox;
        this.nameInput = nameInput;
        this.dateInput = dateInput;
        this.addressInput = addressInput;
        this.phoneInput = phoneInput;
        this.photoView = photoView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.sectionLayout = sectionLayout;
        this.firstRecycler = firstRecycler;
        this.secondRecycler = secondRecycler;
        this.signatureView = signatureView;
    }

    @Override
    public final View getView() { return root; }
}
