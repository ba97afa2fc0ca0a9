/*
 * Plain holder for a RelativeLayout root with a CustomClickTextView and a DrawableEditText; it has
 * no inflate or bind.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.DrawableEditText;

public final class DrawableEditBinding implements ViewProvider {

    public final RelativeLayout rootLayout;

    public final DrawableEditText drawableEditText;

    public final CustomClickTextView clickText;

    /**
     * clickText comes before drawableEditText here, the reverse of the field order.
     */
    public DrawableEditBinding(RelativeLayout rootLayout, CustomClickTextView clickText,
        DrawableEditText drawableEditText) {
        this.rootLayout = rootLayout;
        this.clickText = clickText;
        this.drawableEditText = drawableEditText;
    }

    @Override
    public final View getView() {
        return rootLayout;
    }
}
