package binding;

import android.view.View;

import app.view.ViewProvider;

/**
 * The binding of a layout whose root is its only view (kind tells the layouts apart: 13 the staff
 * goal form, 14 the bottle milk-type row, a CustomTextView, 15 the notification router's empty
 * screen).
 */
public final class CallAdapter implements ViewProvider {
    public final int kind;
    public final View root;

    public CallAdapter(int kind, View root) {
        this.kind = kind;
        this.root = root;
    }

    @Override
    public View getView() {
        return root;
    }
}
