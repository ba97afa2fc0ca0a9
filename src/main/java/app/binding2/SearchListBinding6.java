/*
 * Inflates and binds the fragment_home layout, keeping a RelativeLayout root, a header
 * RelativeLayout, a RecyclerView, a SwipeRefreshLayout, a search view, a ViewStub and a text view.
 * inflate builds the tree and calls bind. bind looks up seven children in a fixed order, ending
 * with the toolbar, and throws as soon as one is absent, naming it. Six getters return the stored
 * fields under the names of their fragment_home ids.
 */
package app.binding2;

import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.searchview.SearchView;

import app.view.ViewProvider;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutRes;
import app.di.ViewIds;
import com.google.android.gms.internal.ads.na_2;

public final class SearchListBinding6 implements ViewProvider {
    public final RelativeLayout root;
    public final RelativeLayout headerLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final SearchView searchView;
    /**
     * The ViewStub itself is stored and this class never inflates it, so the layout behind it does
     * not exist until a caller inflates the stub.
     */
    public final ViewStub viewStub;
    public final CustomTextView emptyText;

    public SearchListBinding6(RelativeLayout root, RelativeLayout headerLayout, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefresh, SearchView searchView, ViewStub viewStub, CustomTextView emptyText) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.searchView = searchView;
        this.viewStub = viewStub;
        this.emptyText = emptyText;
    }

    @Override
    public final View getView() {
        return root;
    }

    /** headerLayout, under the name the callers use. */
    @NonNull
    public RelativeLayout getFragmentHomeLlFilter() {
        return headerLayout;
    }

    /** recyclerView, under the name the callers use. */
    @NonNull
    public RecyclerView getFragmentHomeRecyclerView() {
        return recyclerView;
    }

    /** swipeRefresh, under the name the callers use. */
    @NonNull
    public SwipeRefreshLayout getFragmentHomeRefreshLayout() {
        return swipeRefresh;
    }

    /** searchView, under the name the callers use. */
    @NonNull
    public SearchView getFragmentHomeSearchView() {
        return searchView;
    }

    /** viewStub, under the name the callers use. */
    @NonNull
    public ViewStub getFragmentHomeShimmerLayout() {
        return viewStub;
    }

    /** emptyText, under the name the callers use. */
    @NonNull
    public CustomTextView getFragmentHomeTvFilter() {
        return emptyText;
    }

    /** Inflates fragment_home without a parent. */
    @NonNull
    public static SearchListBinding6 inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false: the root comes back unattached and without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    /** Inflates fragment_home; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static SearchListBinding6 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false here, so bind always gets the RelativeLayout; with attachToParent
        // true, addView needs a non-null parent.
        View root = inflater.inflate(LayoutRes.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from fragment_home; its root must be a RelativeLayout. */
    @NonNull
    public static SearchListBinding6 bind(@NonNull View rootView) {
        // A root that is not a RelativeLayout fails this cast with ClassCastException before any
        // child lookup.
        RelativeLayout root = (RelativeLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.fragment_home_ll_filter;
            RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) break miss;
            id = ViewIds.fragment_home_recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break miss;
            id = ViewIds.fragment_home_refresh_layout;
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) break miss;
            id = ViewIds.fragment_home_search_view;
            SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) break miss;
            id = ViewIds.fragment_home_shimmer_layout;
            // This lookup works because bind runs right after inflation, while the stub is still
            // in the tree; a ViewStub removes itself from its parent once it is inflated.
            ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
            if (viewStub == null) break miss;
            id = ViewIds.fragment_home_tv_filter;
            CustomTextView emptyText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) break miss;
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            // The toolbar is looked up last, so na_2.b runs only after all six stored views have
            // been found.
            na_2.b(toolbar);
            return new SearchListBinding6(root, headerLayout, recyclerView, swipeRefresh, searchView, viewStub, emptyText);
        }
        // If, for example, the search view is absent, id still holds
        // ViewIds.fragment_home_search_view and the exception names that resource; the later
        // lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
