/*
 * Gives typed access to the activity_schooling_online layout: a RelativeLayout root with a
 * RecyclerView and a SwipeRefreshLayout. Both inflate overloads hand the new root to bind. bind
 * requires the toolbar, the list and the refresh layout, and throws a NullPointerException naming
 * the first id not found. getRefreshLayout and getSwipeRefresh both return the same
 * SwipeRefreshLayout.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.view.ViewProvider;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutRes;
import app.di.ViewIds;
import com.google.android.gms.internal.ads.na_2;

public final class RefreshableListBinding implements ViewProvider {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    public RefreshableListBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout
    ) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public View getView() {
        return rootLayout;
    }

    /** Inflates activity_schooling_online without a parent. */
    @NonNull
    public static RefreshableListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates activity_schooling_online; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static RefreshableListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.activity_schooling_online, parent, false);
        // When attachToParent is true, parent must not be null or addView throws. The view is
        // attached before bind, so a bind failure leaves it in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from activity_schooling_online; its root must be a RelativeLayout. */
    @NonNull
    public static RefreshableListBinding bind(@NonNull View rootView) {
        // If the root is not a RelativeLayout, this cast throws ClassCastException before any
        // child is looked up.
        RelativeLayout root = (RelativeLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            // The toolbar is checked first, so a tree missing it fails before the list ids are
            // tried. It is passed to na_2.b and not stored.
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            na_2.b(toolbar);
            id = ViewIds.schooling_online_recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break miss;
            id = ViewIds.schooling_online_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) break miss;
            // Only the two children and the root become fields; the toolbar does not.
            return new RefreshableListBinding(root, recyclerView, swipeRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** swipeRefreshLayout, under the name the callers use. */
    @NonNull
    public SwipeRefreshLayout getRefreshLayout() {
        return swipeRefreshLayout;
    }

    /** swipeRefreshLayout, under the name the callers use. */
    @NonNull
    public SwipeRefreshLayout getSwipeRefresh() {
        // Same object as getRefreshLayout, so either name can be used.
        return swipeRefreshLayout;
    }
}
