/*
 * Keeps a RelativeLayout root, a second RelativeLayout, a swipe list view, a SwipeRefreshLayout
 * and a text view that were found elsewhere. The constructor stores them without checks and
 * getView returns the root. Three getters return secondLayout twice and emptyText once under other
 * names.
 */
package app.binding2;

import androidx.annotation.NonNull;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.swipelistview.SwipeListView;

import app.view.ViewProvider;

public final class SwipeListTextBinding implements ViewProvider {
    public final RelativeLayout root;
    public final RelativeLayout secondLayout;
    public final SwipeListView listView;
    public final SwipeRefreshLayout swipeRefresh;
    public final CustomTextView emptyText;

    /**
     * root and secondLayout share a type, so swapping them compiles.
     */
    public SwipeListTextBinding(RelativeLayout root, RelativeLayout secondLayout, SwipeListView listView,
            SwipeRefreshLayout swipeRefresh, CustomTextView emptyText) {
        this.root = root;
        this.secondLayout = secondLayout;
        this.listView = listView;
        this.swipeRefresh = swipeRefresh;
        this.emptyText = emptyText;
    }

    @Override
    public final View getView() {
        return root;
    }

    /** secondLayout, under the name the callers use. */
    @NonNull
    public RelativeLayout getFilterTextView() {
        // Despite its name, this getter returns the RelativeLayout secondLayout, the same object
        // that getFilterLayout returns, not a text view.
        return secondLayout;
    }

    /** secondLayout, under the name its host gives it. */
    @NonNull
    public RelativeLayout getFilterLayout() {
        return secondLayout;
    }

    /** emptyText, under the name its host gives it. */
    @NonNull
    public CustomTextView getFilterText() {
        return emptyText;
    }
}
