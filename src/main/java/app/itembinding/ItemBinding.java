package app.itembinding;

import android.view.View;

import androidx.annotation.NonNull;

import app.view.ViewProvider;

/**
 * A root and three views, told apart by {@link #kind}: kind 3 is a collage item (item_collage):
 * the play badge, the select check box and the photo, in the layout's id order.
 */
public final class ItemBinding implements ViewProvider {
    public final int kind;

    @NonNull
    public final Object root;
    public final Object first;
    public final Object second;
    public final Object third;

    // The collage item's views under its view holder's names.
    public final Object badge;
    public final Object check;
    public final Object photo;

    public ItemBinding(@NonNull Object root, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.badge = first;
        this.check = second;
        this.photo = third;
    }

    @Override
    @NonNull
    public View getView() {
        return (View) root;
    }
}
