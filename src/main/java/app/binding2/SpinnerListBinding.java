package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import au.com.dortelio.ui.view.CustomTextView;

import app.view.ViewProvider;

/**
 * Holds a list with a refresh container, a filter spinner and a status text. All five constructor
 * parameters have different types, so a misordered call fails to compile rather than binding the
 * wrong view.
 */
public final class SpinnerListBinding implements ViewProvider {

    public final Spinner filterSpinner;

    public final RecyclerView listView;

    public final LinearLayout rootLayout;

    public final SwipeRefreshLayout refreshLayout;

    public final CustomTextView statusTextView;

    public SpinnerListBinding(LinearLayout rootView,
                              RecyclerView listView,
                              SwipeRefreshLayout refreshLayout,
                              Spinner filterSpinner,
                              CustomTextView statusTextView) {

        this.rootLayout = rootView;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.filterSpinner = filterSpinner;
        this.statusTextView = statusTextView;
    }

    @Override
    public final View getView() {
        return rootLayout;
    }
}
