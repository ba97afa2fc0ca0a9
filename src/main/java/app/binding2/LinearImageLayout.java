package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.view.ViewProvider;

/**
 * Pairs a linear root with a single image view.
 */
public final class LinearImageLayout implements ViewProvider {
    public final LinearLayout root;
    public final ImageView imageView;

    public LinearImageLayout(LinearLayout root, ImageView imageView) {
        this.root = root;
        this.imageView = imageView;
    }

    /**
     * Always returns root, never imageView.
     */
    @Override
    public final View getView() {
        return root;
    }
}
