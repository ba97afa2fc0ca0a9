/*
 * Gives typed access to the activity_message_list layout. Its ConstraintLayout root holds a
 * floating action button, a RelativeLayout, a RecyclerView, a SwipeRefreshLayout, a SearchView and
 * a CustomTextView. Both inflate overloads pass the new root to bind. bind first requires the
 * toolbar, then each of the six message_list_ children, and throws a NullPointerException naming
 * the first id not found. A few getters return some of the fields under other names; the rest are
 * read as public fields.
 */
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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutRes;
import app.di.ViewIds;
import com.google.android.gms.internal.ads.na_2;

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
        return rootLayout;
    }

    /** actionButton, under the name the callers use. */
    @NonNull
    public RelativeLayout getEmptyState() {
        return relativeLayout;
    }

    /**
     * Returns the button found under message_list_btn_mark_all_read.
     */
    public FloatingActionButton getAdd_button() {
        return actionButton;
    }

    /** swipeRefreshLayout, under the name the callers use. */
    @NonNull
    public SwipeRefreshLayout getSwipeRefresh() {
        // Returns the SwipeRefreshLayout found under message_list_rl.
        return swipeRefreshLayout;
    }

    /** Inflates activity_message_list without a parent. */
    @NonNull
    public static SearchListBinding4 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates activity_message_list; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static SearchListBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.activity_message_list, parent, false);
        // When attachToParent is true, parent must not be null or addView throws. The view is
        // attached before bind, so a bind failure leaves it in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from activity_message_list; its root must be a ConstraintLayout. */
    @NonNull
    public static SearchListBinding4 bind(@NonNull View rootView) {
        // If the root is not a ConstraintLayout, this cast throws ClassCastException before any
        // child is looked up.
        ConstraintLayout root = (ConstraintLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        // Each lookup stores its id before searching and breaks out of this block on a null
        // result. A full success returns from inside the block, so the lines after it run only for
        // a missing view.
        miss: {
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            // The toolbar must exist, but it is only passed to na_2.b, and no field keeps it.
            na_2.b(toolbar);
            id = ViewIds.message_list_btn_mark_all_read;
            FloatingActionButton actionButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) break miss;
            id = ViewIds.message_list_ll_filter;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) break miss;
            id = ViewIds.message_list_recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break miss;
            id = ViewIds.message_list_rl;
            // The message_list_rl id is cast to SwipeRefreshLayout. A view of another class under
            // that id throws ClassCastException here instead of the missing-view exception.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) break miss;
            id = ViewIds.message_list_search_view;
            // The SearchView type comes from the app's own searchview package, not from
            // android.widget.
            SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) break miss;
            id = ViewIds.message_list_tv_filter;
            CustomTextView textView = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) break miss;
            // Arguments follow the constructor's order, which matches lookup order. relativeLayout
            // is message_list_ll_filter, and textView is message_list_tv_filter.
            return new SearchListBinding4(root, actionButton, relativeLayout, recyclerView, swipeRefreshLayout, searchView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
