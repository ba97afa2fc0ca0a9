package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;

import app.view.ViewProvider;

/**
 * A root and two texts, told apart by {@link #kind} (its host builds it): kind 0 is a form row
 * (item_form: description, name), kind 4 a staff news row (content, title); the texts come in the
 * layout's id order.
 */
public final class TwoTextBinding implements ViewProvider {
    public final int kind;

    @NonNull
    public final Object root;
    public final Object first;
    public final Object second;

    // The texts under their readers' names.
    public final Object description;
    public final Object content;
    public final Object name;
    public final Object title;

    public TwoTextBinding(@NonNull Object root, Object first, Object second, int kind) {
        this.kind = kind;
        this.root = root;
        this.first = first;
        this.second = second;
        this.description = first;
        this.content = first;
        this.name = second;
        this.title = second;
    }

    @Override
    @NonNull
    public View getView() {
        return (View) root;
    }
}
