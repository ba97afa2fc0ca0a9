/*
 * Holds a RelativeLayout root with a TextInputEditText, a plain divider view and a RecyclerView,
 * all passed in by the caller. getView returns the root, and the children are read through public
 * fields.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;

import com.google.android.material.textfield.TextInputEditText;

public final class SearchListLayout implements ViewProvider {
    public final RelativeLayout root;
    public final TextInputEditText input;
    public final View divider;
    public final RecyclerView recycler;

    public SearchListLayout(
        RelativeLayout root,
        TextInputEditText input,
        View divider,
        RecyclerView recycler
    ) {
        this.root = root;
        this.input = input;
        this.divider = divider;
        this.recycler = recycler;
    }

    @Override
    public final View getView() {
        return root;
    }
}
