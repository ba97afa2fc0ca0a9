/*
 * Holds a RelativeLayout root, a click text and a text input, all set once through the
 * constructor; getView returns the root.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;

import app.view.ViewProvider;

public final class SimpleInputBinding implements ViewProvider {
    public final RelativeLayout rootLayout;
    public final CustomClickTextView clickText;
    public final CustomEditText input;

    /**
     * The three parameters have three types, so mixing up the argument order fails to compile.
     */
    public SimpleInputBinding(
            RelativeLayout rootLayout,
            CustomClickTextView clickText,
            CustomEditText input) {
        this.rootLayout = rootLayout;
        this.clickText = clickText;
        this.input = input;
    }

    @Override public View getView() {
        return rootLayout;
    }
}
