/*
 * Keeps a ConstraintLayout root with a RecyclerView and a search input, all set once by the
 * constructor; getView returns the root.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomEditText;

import app.view.ViewProvider;

public final class ListBinding implements ViewProvider {
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;
    public final CustomEditText searchInput;

    /**
     * The three views have three different types, so mixing up the argument order fails to
     * compile.
     */
    public ListBinding(
            ConstraintLayout rootLayout,
            RecyclerView recyclerView,
            CustomEditText searchInput) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.searchInput = searchInput;
    }

    @Override public View getView() {
        return rootLayout;
    }
}
