package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;

public final class SpinnerFormBinding implements ViewProvider {

    public final LinearLayout rootLayout;

    public final CustomEditText editText1;

    public final CustomEditText editText2;

    public final CustomEditText editText3;

    public final CustomEditText editText4;

    public final CustomEditText editText5;

    public final RelativeLayout layout1;

    public final CustomClickTextView clickText1;

    public final RelativeLayout layout2;

    public final CustomClickTextView clickText2;

    public final Spinner spinner;

    /**
     * Parameters list the five edit texts, then both RelativeLayouts, the spinner and both click
     * texts last. The fields instead pair each layout with a click text. Swapping same-typed
     * arguments still compiles.
     */
    public SpinnerFormBinding(LinearLayout rootLayout, CustomEditText editText1,
        CustomEditText editText2, CustomEditText editText3, CustomEditText editText4,
        CustomEditText editText5, RelativeLayout layout1, RelativeLayout layout2, Spinner spinner,
        CustomClickTextView clickText1, CustomClickTextView clickText2) {
        this.rootLayout = rootLayout;
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.editText4 = editText4;
        this.editText5 = editText5;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.spinner = spinner;
        this.clickText1 = clickText1;
        this.clickText2 = clickText2;
    }

    /**
     * Always returns rootLayout.
     */
    @Override
    public final View getView() {
        return rootLayout;
    }
}
