/*
 * Plain holder pairing a RelativeLayout root with a RecyclerView and the SearchView from
 * au.com.dortelio.ui.view.searchview, not the platform one; built only through the constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.searchview.SearchView;

public final class SearchListBinding5 implements ViewProvider {

    public final RelativeLayout rootLayout;

    public final RecyclerView recyclerView;

    public final SearchView searchView;

    public SearchListBinding5(RelativeLayout rootLayout, RecyclerView recyclerView,
        SearchView searchView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

    @Override
    public final View getView() {
        return rootLayout;
    }
}
