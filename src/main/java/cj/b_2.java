package cj;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Told that the user pulled to refresh ({@code K}); a SwipeRefreshLayout listener. */
public interface b_2 extends SwipeRefreshLayout.OnRefreshListener {
    void K();

    @Override
    default void onRefresh() {
        K();
    }
}
