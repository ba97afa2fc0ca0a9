package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.view.ViewProvider;

public final class RefreshListBinding2 implements ViewProvider {

    public final LinearLayout rootLayout;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * recyclerView and refreshLayout are passed apart from rootLayout, and only rootLayout is
     * exposed by getView.
     */
    public RefreshListBinding2(LinearLayout rootLayout, RecyclerView recyclerView,
        SwipeRefreshLayout refreshLayout) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Returns rootLayout rather than refreshLayout, so callers attach the whole layout.
     */
    @Override
    public final View getView() {
        return rootLayout;
    }
}
