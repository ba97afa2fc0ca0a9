package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;

/**
 * Wraps a DrawerLayout root and one image view. getView returns the drawer layout itself, typed as
 * View.
 */
public final class DrawerBinding implements ViewProvider {
    @NonNull
    public final DrawerLayout rootLayout;

    @NonNull
    public final ImageView imageView;

    public DrawerBinding(@NonNull DrawerLayout rootLayout, @NonNull ImageView imageView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public View getView() {
        return rootLayout;
    }

    /**
     * The image view, under the name the splash screen shows its animation in.
     */
    @NonNull
    public ImageView getMenuIcon() {
        return imageView;
    }

    /**
     * Inflates activity_splash without a parent. The image must be present and the root must be a
     * DrawerLayout, else this throws.
     */
    @NonNull
    public static DrawerBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(LayoutRes.activity_splash, null, false);
        int id = ViewIds.image;
        ImageView image = (ImageView) ViewBindings.findChildViewById(root, id);
        if (image != null) {
            return new DrawerBinding((DrawerLayout) root, image);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** imageView, under the name its host gives it. */
    @NonNull
    public ImageView getImage() {
        return imageView;
    }
}
