package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomClickTextView;

public final class ClickListBinding2 implements ViewProvider {

    public final LinearLayout rootLayout;

    public final RecyclerView recyclerView;

    public final CustomClickTextView clickText;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * clickText comes before recyclerView and refreshLayout. Every parameter type differs, so a
     * misordered call does not compile.
     */
    public ClickListBinding2(LinearLayout rootLayout, CustomClickTextView clickText,
        RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        this.rootLayout = rootLayout;
        this.clickText = clickText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Always returns rootLayout.
     */
    @Override
    public final View getView() {
        return rootLayout;
    }
}
