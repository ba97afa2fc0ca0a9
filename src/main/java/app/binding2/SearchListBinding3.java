/*
 * Pairs a LinearLayout root with a RecyclerView and a SearchView, all passed in through the
 * constructor; getView returns the root.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.searchview.SearchView;

import app.view.ViewProvider;

public final class SearchListBinding3 implements ViewProvider {
    public final LinearLayout root;
    public final RecyclerView recyclerView;
    public final SearchView searchView;

    /**
     * Stores the references as given, without null checks.
     */
    public SearchListBinding3(LinearLayout root, RecyclerView recyclerView, SearchView searchView) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

    @Override
    public final View getView() { return root; }
}
