package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.searchview.SearchView;

import com.google.android.gms.internal.ads.j10;

import app.view.ViewProvider;

/**
 * Holds a root, a j10 stored as contentView, a list and a search view.
 */
public final class SearchListBinding implements ViewProvider {
    public final LinearLayout rootLayout;
    public final j10 contentView;
    public final RecyclerView recyclerView;
    public final SearchView searchView;

    public SearchListBinding(
            LinearLayout rootLayout,
            j10 contentView,
            RecyclerView recyclerView,
            SearchView searchView) {
        this.rootLayout = rootLayout;
        this.contentView = contentView;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

    /**
     * Callers get the root; the other three views come from the fields.
     */
    @Override public View getView() {
        return rootLayout;
    }
}
