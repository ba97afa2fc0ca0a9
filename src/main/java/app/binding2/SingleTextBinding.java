/*
 * Wraps a LinearLayout root and its one text view in final fields, and getView returns the root.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomTextView;

public final class SingleTextBinding implements ViewProvider {
    public final LinearLayout root;
    public final CustomTextView textView;

    public SingleTextBinding(LinearLayout root,
            CustomTextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    public View getView() {
        return root;
    }
}
