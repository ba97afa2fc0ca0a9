package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.searchview.SearchView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A searchable, refreshable list with a floating action button and a text view, under a
 * ConstraintLayout root.
 */
public final class SearchListBinding4 implements ViewProvider {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FloatingActionButton actionButton;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final CustomTextView textView;

    /**
     * Each of the seven parameters has a distinct declared type, so a call with misordered
     * arguments fails to compile rather than binding the wrong view.
     */
    public SearchListBinding4(
            @NonNull ConstraintLayout rootLayout,
            @NonNull FloatingActionButton actionButton,
            @NonNull RelativeLayout relativeLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull SearchView searchView,
            @NonNull CustomTextView textView
    ) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.relativeLayout = relativeLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.searchView = searchView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getView() {
        // Returns the ConstraintLayout root, not the relativeLayout held inside it.
        return rootLayout;
    }
}
