package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.view.ViewProvider;

/**
 * Holds a list inside a pull-to-refresh layout under a LinearLayout root. The constructor makes no
 * null checks.
 */
public final class RecyclerRefreshBinding implements ViewProvider {
    public final LinearLayout root;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    public RecyclerRefreshBinding(LinearLayout root, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public final View getView() { return root; }
}
