package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomImageButton;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.searchview.SearchView;

/**
 * Holds the views of a search screen with a result list. Fields are final and assigned only in the
 * constructor, with no null checks.
 */
public final class SearchListBinding2 implements ViewProvider {
    public final ConstraintLayout root;

    public final CustomImageButton backButton;

    public final RecyclerView resultList;

    public final SwipeRefreshLayout refreshLayout;

    public final SearchView searchView;

    public final CustomTextView emptyText;

    public final CustomTextView countText;

    /**
     * emptyText and countText share a type, so passing them in swapped order compiles but mixes up
     * the two views.
     */
    public SearchListBinding2(final ConstraintLayout root, final CustomImageButton backButton, final RecyclerView resultList, final SwipeRefreshLayout refreshLayout, final SearchView searchView, final CustomTextView emptyText, final CustomTextView countText) {
        this.root = root;
        this.backButton = backButton;
        this.resultList = resultList;
        this.refreshLayout = refreshLayout;
        this.searchView = searchView;
        this.emptyText = emptyText;
        this.countText = countText;
    }

    @Override
    public final View getView() {
        return root;
    }
}
