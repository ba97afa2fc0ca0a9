/*
 * Plain holder for a ConstraintLayout root with a RecyclerView and a SwipeRefreshLayout; it has no
 * inflate or bind, so whoever builds it supplies all three views.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.view.ViewProvider;

public final class ConstraintRefreshListBinding implements ViewProvider {

    public final ConstraintLayout rootLayout;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * No null checks; getView returns whatever root is passed.
     */
    public ConstraintRefreshListBinding(ConstraintLayout rootLayout, RecyclerView recyclerView,
        SwipeRefreshLayout refreshLayout) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public final View getView() {
        return rootLayout;
    }
}
