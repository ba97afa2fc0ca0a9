/*
 * Holds a ConstraintLayout root and its form widgets: a clickable title, four LinearLayouts, an
 * image, a label, an edit text and an inner ConstraintLayout. All references come in through the
 * constructor and nothing is looked up here. getView returns the outer root, not contentLayout.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;

import app.view.ViewProvider;

public final class ProgramFormBinding implements ViewProvider {
    public final ConstraintLayout root;
    public final CustomClickTextView titleText;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final LinearLayout fourthLayout;
    public final ImageView imageView;
    public final CustomTextView labelText;
    public final CustomEditText inputText;
    public final ConstraintLayout contentLayout;

    /**
     * Arguments are positional and the four LinearLayouts share a type, so passing them in another
     * order still compiles but swaps the fields.
     */
    public ProgramFormBinding(ConstraintLayout root, CustomClickTextView titleText, LinearLayout firstLayout, LinearLayout secondLayout,
                       LinearLayout thirdLayout, LinearLayout fourthLayout, ImageView imageView, CustomTextView labelText,
                       CustomEditText inputText, ConstraintLayout contentLayout) {
        this.root = root;
        this.titleText = titleText;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.imageView = imageView;
        this.labelText = labelText;
        this.inputText = inputText;
        this.contentLayout = contentLayout;
    }

    /**
     * Returns root, so hosts that need the inner contentLayout must read the field.
     */
    @Override
    public final View getView() { return root; }
}
