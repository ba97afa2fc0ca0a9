package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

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
}
