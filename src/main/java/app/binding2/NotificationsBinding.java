/*
 * Inflates the notifications fragment layout and collects its toolbar, add button, filter
 * controls, swipe list and refresh layout. inflate walks the ids in a fixed order through nested
 * null checks; the first missing child ends the walk and its resource name goes into a
 * NullPointerException. A complete tree yields a binding whose getView returns the RelativeLayout
 * root, which the caller attaches itself.
 */
package app.binding2;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import au.com.dortelio.ui.view.CustomImageButton;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.swipelistview.SwipeListView;

import com.google.android.gms.internal.ads.na_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;

public final class NotificationsBinding implements ViewProvider {
    public final RelativeLayout root;
    public final FloatingActionButton addButton;
    public final CustomImageButton filterDownButton;
    public final RelativeLayout filterLayout;
    public final SwipeListView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final CustomTextView filterText;

    public NotificationsBinding(RelativeLayout root, FloatingActionButton addButton, CustomImageButton filterDownButton, RelativeLayout filterLayout,
                         SwipeListView recyclerView, SwipeRefreshLayout refreshLayout, CustomTextView filterText) {
        this.root = root;
        this.addButton = addButton;
        this.filterDownButton = filterDownButton;
        this.filterLayout = filterLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.filterText = filterText;
    }

    @Override
    public final View getView() { return root; }

    public static NotificationsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent lends layout params but the view is not attached to it; getView gives the
        // caller the root to place.
        View root = inflater.inflate(LayoutRes.fragment_notifications, parent, false);
        // id is reassigned before every lookup, so after a failure it still holds the missing
        // view; with toolbar and add button present but the down button absent, the message names
        // notifications_imv_down.
        int id = ViewIds.layout_toolbar;
        View toolbar = ViewBindings.findChildViewById(root, id);
        if (toolbar != null) {
            // The toolbar must exist and is passed to na_2.b, but no field keeps it.
            na_2.b(toolbar);
            id = ViewIds.notifications_btn_add;
            FloatingActionButton addButton = (FloatingActionButton) ViewBindings.findChildViewById(root, id);
            if (addButton != null) {
                id = ViewIds.notifications_imv_down;
                CustomImageButton imvDown = (CustomImageButton) ViewBindings.findChildViewById(root, id);
                if (imvDown != null) {
                    id = ViewIds.notifications_ll_filter;
                    RelativeLayout llFilter = (RelativeLayout) ViewBindings.findChildViewById(root, id);
                    if (llFilter != null) {
                        id = ViewIds.notifications_recycler_view;
                        SwipeListView recycler = (SwipeListView) ViewBindings.findChildViewById(root, id);
                        if (recycler != null) {
                            id = ViewIds.notifications_refresh_layout;
                            SwipeRefreshLayout refresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(root, id);
                            if (refresh != null) {
                                id = ViewIds.notifications_tv_filter;
                                CustomTextView tvFilter = (CustomTextView) ViewBindings.findChildViewById(root, id);
                                if (tvFilter != null) {
                                    // root is cast to RelativeLayout only here, after all lookups
                                    // succeed, so a layout with another root class throws
                                    // ClassCastException at this point.
                                    return new NotificationsBinding((RelativeLayout) root, addButton, imvDown, llFilter, recycler, refresh, tvFilter);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** filterLayout, under the name its host gives it. */
    @NonNull
    public RelativeLayout getLlFilter() {
        return filterLayout;
    }

    /** recyclerView, under the name its host gives it. */
    @NonNull
    public SwipeListView getRecycler() {
        // The list is a SwipeListView, so the getter keeps that type for callers that need its
        // swipe features.
        return recyclerView;
    }

    /** refreshLayout, under the name its host gives it. */
    @NonNull
    public SwipeRefreshLayout getRefresh() {
        return refreshLayout;
    }
}
