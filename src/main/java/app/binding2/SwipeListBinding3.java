/*
 * Holds a LinearLayout root with a RecyclerView and a SwipeRefreshLayout that were looked up
 * elsewhere; the constructor stores them as given and getView returns the root.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.view.ViewProvider;

public final class SwipeListBinding3 implements ViewProvider {
    public final LinearLayout root;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * No lookup or null check is done here.
     */
    public SwipeListBinding3(LinearLayout root, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public final View getView() {
        return root;
    }
}
