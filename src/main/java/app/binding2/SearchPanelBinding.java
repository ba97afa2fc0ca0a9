/*
 * Inflates and binds the activity_tag_people layout into a RelativeLayout root, a LinearLayout, a
 * RecyclerView, a search view and a text view. The one-argument inflate delegates to the full one,
 * which inflates, attaches only when asked and calls bind. bind first requires the toolbar and
 * passes it to na_2.b. It then finds the four stored children in order and throws at the first one
 * that is absent.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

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

public final class SearchPanelBinding implements ViewProvider {
    public final RelativeLayout root;
    public final LinearLayout listLayout;
    public final RecyclerView recyclerView;
    public final SearchView searchView;
    public final CustomTextView emptyText;

    public SearchPanelBinding(RelativeLayout root, LinearLayout listLayout, RecyclerView recyclerView,
            SearchView searchView, CustomTextView emptyText) {
        this.root = root;
        this.listLayout = listLayout;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.emptyText = emptyText;
    }

    @Override
    public final View getView() {
        return root;
    }

    /** Inflates activity_tag_people without a parent. */
    @NonNull
    public static SearchPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root has no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    /** Inflates activity_tag_people; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static SearchPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // bind gets the inflated root rather than the parent because attach is false in this call;
        // when attachToParent is true, the parent must be non-null.
        View root = inflater.inflate(LayoutRes.activity_tag_people, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from activity_tag_people; its root must be a RelativeLayout. */
    @NonNull
    public static SearchPanelBinding bind(@NonNull View rootView) {
        // The root must be a RelativeLayout, or this cast fails before any lookup.
        RelativeLayout root = (RelativeLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            // This runs before the other lookups, so na_2.b has already been called when a later
            // missing view makes bind throw.
            na_2.b(toolbar);
            id = ViewIds.tag_people_ll_filter;
            LinearLayout listLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) break miss;
            id = ViewIds.tag_people_recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break miss;
            id = ViewIds.tag_people_search_view;
            SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) break miss;
            id = ViewIds.tag_people_tv_room;
            CustomTextView emptyText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) break miss;
            return new SearchPanelBinding(root, listLayout, recyclerView, searchView, emptyText);
        }
        // For example, a tree that lacks the tag_people_tv_room view leaves id at
        // ViewIds.tag_people_tv_room, and getResourceName turns it into the name shown in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
