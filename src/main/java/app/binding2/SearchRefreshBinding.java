/*
 * Keeps a ConstraintLayout root with an add button, a recycler view, a swipe refresh layout, a
 * search view, five labels, a divider and a second ConstraintLayout, all set once by the
 * constructor. getView returns the root.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import au.com.dortelio.ui.view.CustomImageButton;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.searchview.SearchView;

import app.view.ViewProvider;

public final class SearchRefreshBinding implements ViewProvider {
    public final ConstraintLayout rootLayout;
    public final CustomImageButton addButton;
    public final RecyclerView recyclerView;
    /**
     * Held as a field of its own; nothing here connects it to recyclerView.
     */
    public final SwipeRefreshLayout refreshLayout;
    public final SearchView searchView;
    public final CustomTextView firstLabel;
    public final CustomTextView secondLabel;
    public final CustomTextView thirdLabel;
    public final CustomTextView fourthLabel;
    /**
     * A plain View, so a view of any type is accepted.
     */
    public final View dividerView;
    public final CustomTextView fifthLabel;
    /**
     * The same type as rootLayout, so swapping the first and last constructor arguments still
     * compiles.
     */
    public final ConstraintLayout emptyLayout;

    /**
     * Takes twelve views by position; firstLabel through fourthLabel are adjacent CustomTextView
     * parameters, while fifthLabel comes after dividerView.
     */
    public SearchRefreshBinding(
            ConstraintLayout rootLayout,
            CustomImageButton addButton,
            RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout,
            SearchView searchView,
            CustomTextView firstLabel,
            CustomTextView secondLabel,
            CustomTextView thirdLabel,
            CustomTextView fourthLabel,
            View dividerView,
            CustomTextView fifthLabel,
            ConstraintLayout emptyLayout) {
        this.rootLayout = rootLayout;
        this.addButton = addButton;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.searchView = searchView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.dividerView = dividerView;
        this.fifthLabel = fifthLabel;
        this.emptyLayout = emptyLayout;
    }

    /**
     * Returns rootLayout, not emptyLayout.
     */
    @Override public View getView() {
        return rootLayout;
    }
}
