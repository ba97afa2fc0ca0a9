/*
 * Inflates and binds the board list layout: a LinearLayout root with a toolbar, a RecyclerView and
 * a SwipeRefreshLayout. inflate always goes through bind, which looks up the toolbar, the list and
 * the refresh layout in that order and throws a NullPointerException naming the first one missing.
 * The toolbar is passed to na_2.b and not kept.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.view.ViewProvider;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutRes;
import app.di.ViewIds;
import com.google.android.gms.internal.ads.na_2;

public final class RecyclerRefreshBinding implements ViewProvider {
    public final LinearLayout root;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    public RecyclerRefreshBinding(LinearLayout root, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public final View getView() { return root; }

    /** Inflates activity_list_board without a parent. */
    @NonNull
    public static RecyclerRefreshBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates activity_list_board; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static RecyclerRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation; attachToParent true needs a
        // non-null parent or addView throws NullPointerException.
        View root = inflater.inflate(LayoutRes.activity_list_board, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from activity_list_board; its root must be a LinearLayout. */
    @NonNull
    public static RecyclerRefreshBinding bind(@NonNull View rootView) {
        // A root of another class throws ClassCastException here before any child is searched.
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            // Only called for its effect; the binding keeps no reference to the toolbar.
            na_2.b(toolbar);
            id = ViewIds.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break miss;
            id = ViewIds.refresh_layout;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) break miss;
            // Reached only when all three lookups returned views.
            return new RecyclerRefreshBinding(root, recyclerView, refreshLayout);
        }
        // id names the failed lookup; e.g. with toolbar and recycler_view found but refresh_layout
        // missing, the message names refresh_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
