/*
 * Wraps a LinearLayout root with the RecyclerView and SwipeRefreshLayout a caller passes in,
 * storing them without lookup or checks; getView returns the root, not the refresh layout.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.view.ViewProvider;

public final class ListRefreshBinding implements ViewProvider {

    public final LinearLayout rootLayout;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * Takes the list before the refresh layout; both are stored as given.
     */
    public ListRefreshBinding(LinearLayout rootView,
                              RecyclerView recyclerView,
                              SwipeRefreshLayout refreshLayout) {

        this.rootLayout = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public final View getView() {
        return rootLayout;
    }
}
