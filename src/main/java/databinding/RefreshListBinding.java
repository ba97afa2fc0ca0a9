/*
 * Holds a LinearLayout root, a RecyclerView and a SwipeRefreshLayout exactly as passed to the
 * constructor. It has no inflate or bind, so whoever builds it must already have found these
 * views. getView returns the root.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.view.ViewProvider;

/**
 * Binding for activity_curriculum_program (CurriculumActivity builds it): the programs list and its pull to refresh.
 */
public final class RefreshListBinding implements ViewProvider {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Nothing checks that the three views come from one layout.
     */
    public RefreshListBinding(@NonNull LinearLayout root, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }
}
