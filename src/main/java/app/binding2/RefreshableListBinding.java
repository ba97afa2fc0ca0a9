package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.view.ViewProvider;

/**
 * Pairs a list with its swipe-to-refresh container under a RelativeLayout root. The three
 * references are set once and never reassigned.
 */
public final class RefreshableListBinding implements ViewProvider {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    public RefreshableListBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout
    ) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public View getView() {
        return rootLayout;
    }
}
