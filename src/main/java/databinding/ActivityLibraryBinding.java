package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.searchview.SearchView;
import com.bumptech.glide.c_2;
import com.google.android.gms.internal.ads.na_2;

/**
 * Binding for activity_library: the library's items with search, filter, pull to refresh and an empty note.
 */
public final class ActivityLibraryBinding implements ViewProvider {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout libraryListLlFilter;

    @NonNull
    public final CustomTextView libraryListTvFilter;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final CustomTextView emptyText;

    public ActivityLibraryBinding(@NonNull LinearLayout root, @NonNull LinearLayout libraryListLlFilter, @NonNull CustomTextView libraryListTvFilter, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull SearchView searchView, @NonNull CustomTextView emptyText) {
        this.root = root;
        this.libraryListLlFilter = libraryListLlFilter;
        this.libraryListTvFilter = libraryListTvFilter;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.searchView = searchView;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** Inflates activity_library without a parent. */
    @NonNull
    public static ActivityLibraryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates activity_library with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static ActivityLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates activity_library; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static ActivityLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.activity_library, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from activity_library; its root must be a LinearLayout. */
    @NonNull
    public static ActivityLibraryBinding bind(@NonNull View rootView) {
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.layout_toolbar;
            View toolbarRoot = c_2.k(id, rootView);
            if (toolbarRoot == null) break miss;
            na_2.b(toolbarRoot);
            id = ViewIds.library_list_ll_filter;
            LinearLayout libraryListLlFilter = (LinearLayout) c_2.k(id, rootView);
            if (libraryListLlFilter == null) break miss;
            id = ViewIds.library_list_tv_filter;
            CustomTextView libraryListTvFilter = (CustomTextView) c_2.k(id, rootView);
            if (libraryListTvFilter == null) break miss;
            id = ViewIds.library_list_recycler_view;
            RecyclerView recyclerView = (RecyclerView) c_2.k(id, rootView);
            if (recyclerView == null) break miss;
            id = ViewIds.library_list_refresh_layout;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) c_2.k(id, rootView);
            if (refreshLayout == null) break miss;
            id = ViewIds.library_list_search_view;
            SearchView searchView = (SearchView) c_2.k(id, rootView);
            if (searchView == null) break miss;
            id = ViewIds.library_list_txt_empty;
            CustomTextView emptyText = (CustomTextView) c_2.k(id, rootView);
            if (emptyText == null) break miss;
            return new ActivityLibraryBinding(root, libraryListLlFilter, libraryListTvFilter, recyclerView, refreshLayout, searchView, emptyText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
