/*
 * Binds the activity_library layout. inflate builds the view tree, and bind finds seven required
 * children by ID in a fixed order. The constructor stores six of them under a ConstraintLayout
 * root, while the toolbar is only passed to na_2.b. A missing child ends bind with a
 * NullPointerException naming its ID, and a child of the wrong class ends it with
 * ClassCastException. getView returns the root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomImageButton;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.searchview.SearchView;

import com.google.android.gms.internal.ads.na_2;

public final class SearchListBinding2 implements ViewProvider {
    public final ConstraintLayout root;

    public final CustomImageButton backButton;

    public final RecyclerView resultList;

    public final SwipeRefreshLayout refreshLayout;

    public final SearchView searchView;

    public final CustomTextView emptyText;

    public final CustomTextView countText;

    public SearchListBinding2(final ConstraintLayout root, final CustomImageButton backButton, final RecyclerView resultList, final SwipeRefreshLayout refreshLayout, final SearchView searchView, final CustomTextView emptyText, final CustomTextView countText) {
        this.root = root;
        this.backButton = backButton;
        this.resultList = resultList;
        this.refreshLayout = refreshLayout;
        this.searchView = searchView;
        this.emptyText = emptyText;
        this.countText = countText;
    }

    @Override
    public final View getView() {
        return root;
    }

    /** Inflates activity_library without a parent. */
    @NonNull
    public static SearchListBinding2 inflate(@NonNull LayoutInflater inflater) {
        // The parent is null and attachToParent is false, so addView is never reached.
        return inflate(inflater, null, false);
    }

    /** Inflates activity_library; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static SearchListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.activity_library, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws. The root is added
        // before bind runs its lookups.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a view inflated from activity_library (the library list: down arrow of the filter, list,
     * pull to refresh, search, filter label and the empty note); its root must be a ConstraintLayout.
     */
    @NonNull
    public static SearchListBinding2 bind(@NonNull View rootView) {
        // The cast comes before any lookup, so a root of another class fails with
        // ClassCastException, not the missing-view message.
        ConstraintLayout root = (ConstraintLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.library_list_imv_down;
            // backButton holds the view with ID library_list_imv_down.
            CustomImageButton backButton = (CustomImageButton) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) break miss;
            id = ViewIds.library_list_recycler_view;
            RecyclerView resultList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (resultList == null) break miss;
            id = ViewIds.library_list_refresh_layout;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) break miss;
            id = ViewIds.library_list_search_view;
            SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) break miss;
            id = ViewIds.library_list_tv_filter;
            // emptyText is filled from library_list_tv_filter, and countText, just below, from
            // library_list_txt_empty.
            CustomTextView emptyText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) break miss;
            id = ViewIds.library_list_txt_empty;
            CustomTextView countText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (countText == null) break miss;
            // The toolbar is looked up last. When it and an earlier view are both missing, the
            // message names the earlier one.
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            na_2.b(toolbar);
            return new SearchListBinding2(root, backButton, resultList, refreshLayout, searchView, emptyText, countText);
        }
        // id still holds the ID of the failed lookup. For example, it is library_list_search_view
        // when only the SearchView is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
