package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.view.ViewProvider;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutRes;
import app.di.ViewIds;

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

    /** imageView, under the name the callers use. */
    @NonNull
    public ImageView getItemHomeImvAds() {
        return imageView;
    }

    /** Inflates item_home_in_app_ads without a parent. */
    @NonNull
    public static LinearImageLayout inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates item_home_in_app_ads; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static LinearImageLayout inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.item_home_in_app_ads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from item_home_in_app_ads; its root must be a LinearLayout. */
    @NonNull
    public static LinearImageLayout bind(@NonNull View rootView) {
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.item_home_imv_ads;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) break miss;
            return new LinearImageLayout(root, imageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
