package util;

import android.view.View;

import androidx.annotation.NonNull;

import app.view.ViewProvider;

/**
 * A card holding one picture (its host builds it): kind 4 is an evaluation image
 * (item_evaluation_image, a CardView root with evaluation_imv_temp).
 */
public final class ImageItemBinding implements ViewProvider {
    public final int kind;

    /** The picture. */
    @NonNull
    public final View imageView;

    @NonNull
    public final View root;

    public ImageItemBinding(int kind, @NonNull View imageView, @NonNull View root) {
        this.kind = kind;
        this.imageView = imageView;
        this.root = root;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }
}
