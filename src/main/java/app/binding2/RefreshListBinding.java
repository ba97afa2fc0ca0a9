/*
 * Holds a RelativeLayout root with an inner RelativeLayout, a RecyclerView, a SwipeRefreshLayout
 * and an empty-state text, all set once in final fields. getView returns the outer root.
 * getFilterButton returns the inner layout under another name.
 */
package app.binding2;

import androidx.annotation.NonNull;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomTextView;

public final class RefreshListBinding implements ViewProvider {
        public final RelativeLayout root;
        public final RelativeLayout contentLayout;
        public final RecyclerView recyclerView;
        public final SwipeRefreshLayout refreshLayout;
        public final CustomTextView emptyText;

        public RefreshListBinding(RelativeLayout root,
                        RelativeLayout contentLayout,
                        RecyclerView recyclerView,
                        SwipeRefreshLayout refreshLayout,
                        CustomTextView emptyText) {
                this.root = root;
                this.contentLayout = contentLayout;
                this.recyclerView = recyclerView;
                this.refreshLayout = refreshLayout;
                this.emptyText = emptyText;
        }

        @Override
        public View getView() {
                return root;
        }

    /** contentLayout, under the name the callers use. */
    @NonNull
    public RelativeLayout getFilterButton() {
        // The same object as contentLayout, so a listener set through either name lands on that
        // one RelativeLayout.
        return contentLayout;
    }
}
