package app.binding2;

import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.searchview.SearchView;

import app.view.ViewProvider;

public final class SearchListBinding6 implements ViewProvider {
    public final RelativeLayout root;
    public final RelativeLayout headerLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final SearchView searchView;
    /**
     * Holds the ViewStub itself, not the view it inflates into. Once the stub is inflated it
     * leaves the hierarchy, and this field no longer refers to a displayed view.
     */
    public final ViewStub viewStub;
    public final CustomTextView emptyText;

    /**
     * root and headerLayout are both RelativeLayout. Swapping them compiles and changes what
     * getView returns.
     */
    public SearchListBinding6(RelativeLayout root, RelativeLayout headerLayout, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefresh, SearchView searchView, ViewStub viewStub, CustomTextView emptyText) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.searchView = searchView;
        this.viewStub = viewStub;
        this.emptyText = emptyText;
    }

    @Override
    public final View getView() {
        return root;
    }
}
