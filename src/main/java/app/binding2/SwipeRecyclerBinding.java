package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.view.ViewProvider;

/**
 * Same field shape as SwipeListBinding3: a LinearLayout root, a list and a refresh wrapper, all
 * final.
 */
public final class SwipeRecyclerBinding implements ViewProvider {
    public final LinearLayout root;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    public SwipeRecyclerBinding(LinearLayout root, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public final View getView() {
        return root;
    }
}
