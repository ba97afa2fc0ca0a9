/*
 * Holds a ConstraintLayout root and eleven of its children, all passed in by the caller: a
 * checkbox, three edit texts, an image, two RelativeLayouts, a list, a spinner and two click
 * texts. getView returns the root. There are no getters and no inflate or bind helpers, so callers
 * use the public fields and must supply every view.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomCheckbox;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;

public final class FormLayout implements ViewProvider {
    public final ConstraintLayout root;
    public final CustomCheckbox checkbox;
    public final CustomEditText nameText;
    public final CustomEditText emailText;
    public final CustomEditText phoneText;
    public final ImageView avatarImage;
    public final RelativeLayout layoutA;
    public final RelativeLayout layoutB;
    public final RecyclerView listRecycler;
    public final Spinner typeSpinner;
    public final CustomClickTextView clickTextA;
    public final CustomClickTextView clickTextB;

    /**
     * Takes the views in field order and stores them as given. It makes no null checks, so a null
     * argument is held as null.
     */
    public FormLayout(
        ConstraintLayout root,
        CustomCheckbox checkbox,
        CustomEditText nameText,
        CustomEditText emailText,
        CustomEditText phoneText,
        ImageView avatarImage,
        RelativeLayout layoutA,
        RelativeLayout layoutB,
        RecyclerView listRecycler,
        Spinner typeSpinner,
        CustomClickTextView clickTextA,
        CustomClickTextView clickTextB
    ) {
        this.root = root;
        this.checkbox = checkbox;
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.avatarImage = avatarImage;
        this.layoutA = layoutA;
        this.layoutB = layoutB;
        this.listRecycler = listRecycler;
        this.typeSpinner = typeSpinner;
        this.clickTextA = clickTextA;
        this.clickTextB = clickTextB;
    }

    @Override
    public final View getView() {
        // Returns the root rather than any child, so the whole form is what gets shown.
        return root;
    }
}
