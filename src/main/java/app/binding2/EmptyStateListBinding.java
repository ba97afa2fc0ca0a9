/*
 * Stores a LinearLayout root with a RecyclerView, a SwipeRefreshLayout and a message text view
 * that the caller has already looked up; getView returns the root.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import au.com.dortelio.ui.view.CustomTextView;

import app.view.ViewProvider;

public final class EmptyStateListBinding implements ViewProvider {
    public final LinearLayout root;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final CustomTextView messageText;

    /**
     * Arguments are stored as given without checks, so a null view stays null in its field.
     */
    public EmptyStateListBinding(LinearLayout root, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, CustomTextView messageText) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.messageText = messageText;
    }

    @Override
    public final View getView() {
        return root;
    }
}
