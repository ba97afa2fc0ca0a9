/*
 * Keeps a ConstraintLayout root with a clickable text view, a RecyclerView and a
 * SwipeRefreshLayout that were looked up elsewhere; the constructor stores them unchecked and
 * getView returns the root.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import au.com.dortelio.ui.view.CustomClickTextView;

import app.view.ViewProvider;

public final class ClickListBinding3 implements ViewProvider {
    public final ConstraintLayout root;
    public final CustomClickTextView clickText;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Performs no null checks, so a null argument surfaces only when a caller uses that field.
     */
    public ClickListBinding3(ConstraintLayout root, CustomClickTextView clickText,
            RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.clickText = clickText;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public final View getView() {
        return root;
    }
}
