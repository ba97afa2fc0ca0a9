/*
 * Holds a list screen's views: a RecyclerView, a SwipeRefreshLayout and an empty-state text under
 * a LinearLayout root. The constructor sets them once with no lookup or null check. getView
 * returns root, and two getters return the refresh and list views under other names.
 */
package app.binding2;

import androidx.annotation.NonNull;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomTextView;

public final class RecyclerListBinding implements ViewProvider {
    public final LinearLayout root;

    public final RecyclerView itemList;

    public final SwipeRefreshLayout refreshLayout;

    public final CustomTextView emptyText;

    /**
     * Arguments go to the fields of the same name, in order.
     */
    public RecyclerListBinding(final LinearLayout root, final RecyclerView itemList, final SwipeRefreshLayout refreshLayout, final CustomTextView emptyText) {
        this.root = root;
        this.itemList = itemList;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
    }

    @Override
    public final View getView() {
        return root;
    }

    /** refreshLayout, under the name the callers use. */
    @NonNull
    public SwipeRefreshLayout getSwipeRefresh() {
        return refreshLayout;
    }

    /** itemList, under the name the callers use. */
    @NonNull
    public RecyclerView getRecyclerView() {
        return itemList;
    }
}
