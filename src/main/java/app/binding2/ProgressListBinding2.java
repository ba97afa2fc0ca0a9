/*
 * Holds a RelativeLayout root with a ProgressBar, a RecyclerView and a SwipeRefreshLayout that
 * were found elsewhere; the constructor stores them as given and getView returns the root.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.view.ViewProvider;

public final class ProgressListBinding2 implements ViewProvider {
    public final RelativeLayout root;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * No argument is checked, so a null view is noticed only when a caller uses that field.
     */
    public ProgressListBinding2(RelativeLayout root, ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public final View getView() {
        return root;
    }
}
