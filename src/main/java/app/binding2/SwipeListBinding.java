package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomTextView;

/**
 * A refreshable list and a text view, under a RelativeLayout root.
 */
public final class SwipeListBinding implements ViewProvider {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final CustomTextView textView;

    /** textView (the filter label), as the medication list's menu listener names it. */
    @NonNull
    public final CustomTextView titleText;

    /**
     * rootLayout and relativeLayout are both RelativeLayout. Passing them in the wrong order
     * compiles but makes getView return the inner layout.
     */
    public SwipeListBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull RelativeLayout relativeLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull CustomTextView textView
    ) {
        this.rootLayout = rootLayout;
        this.relativeLayout = relativeLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textView = textView;
        this.titleText = textView;
    }

    @Override
    @NonNull
    public View getView() {
        return rootLayout;
    }

    /** textView, under the name the callers use. */
    @NonNull
    public CustomTextView getFilterButton() {
        return textView;
    }

    /** swipeRefreshLayout, under the name the callers use. */
    @NonNull
    public SwipeRefreshLayout getSwipeRefresh() {
        return swipeRefreshLayout;
    }

    /** relativeLayout, under the name its host gives it. */
    @NonNull
    public RelativeLayout getTypeFilterLayout() {
        return relativeLayout;
    }

    /** textView, under the name its host gives it. */
    @NonNull
    public CustomTextView getEmptyState() {
        return textView;
    }
}
