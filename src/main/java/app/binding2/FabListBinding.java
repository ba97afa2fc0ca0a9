/*
 * Plain holder for a ConstraintLayout root with a RecyclerView, a FloatingActionButton and a
 * SwipeRefreshLayout, built directly through the constructor.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.view.ViewProvider;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabListBinding implements ViewProvider {

    public final ConstraintLayout rootLayout;

    public final RecyclerView recyclerView;

    public final FloatingActionButton fab;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * Argument order is fab, refreshLayout, recyclerView, unlike the field order; the three types
     * differ, so a mix-up fails to compile.
     */
    public FabListBinding(ConstraintLayout rootLayout, FloatingActionButton fab,
        SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.fab = fab;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getView() {
        return rootLayout;
    }
}
