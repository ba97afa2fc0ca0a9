package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;

import app.view.ViewProvider;

/**
 * Three RelativeLayout fields: rootLayout is the one returned as the view; secondLayout and
 * thirdLayout are held only as fields.
 */
public final class RelativeFormBinding implements ViewProvider {
    public final RelativeLayout rootLayout;
    public final RelativeLayout secondLayout;
    public final CustomEditText input;
    public final RelativeLayout thirdLayout;
    public final CustomClickTextView clickText;
    public final CustomTextView firstLabel;
    public final CustomTextView secondLabel;

    /**
     * rootLayout comes first; secondLayout and thirdLayout are separated by the input, and all
     * three share a type, so a misordered call compiles.
     */
    public RelativeFormBinding(
            RelativeLayout rootLayout,
            RelativeLayout secondLayout,
            CustomEditText input,
            RelativeLayout thirdLayout,
            CustomClickTextView clickText,
            CustomTextView firstLabel,
            CustomTextView secondLabel) {
        this.rootLayout = rootLayout;
        this.secondLayout = secondLayout;
        this.input = input;
        this.thirdLayout = thirdLayout;
        this.clickText = clickText;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    @Override public View getView() {
        return rootLayout;
    }
}
