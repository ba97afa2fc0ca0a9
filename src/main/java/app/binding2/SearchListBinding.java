/*
 * Finds the views of the activity_learning_outcomes layout: a LinearLayout root, a recycler view,
 * a search view and a j10 object built from the layout_spinners view. inflate builds the tree and
 * passes the root to bind, which resolves each id and throws a NullPointerException naming the
 * first one not found. The toolbar must be present but is not stored.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.searchview.SearchView;

import com.google.android.gms.internal.ads.j10;

import app.view.ViewProvider;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutRes;
import app.di.ViewIds;
import com.google.android.gms.internal.ads.na_2;

public final class SearchListBinding implements ViewProvider {
    public final LinearLayout rootLayout;
    /**
     * Not a View: this is the value j10.a returned for the layout_spinners view, and
     * getLayoutSpinners returns it too.
     */
    public final j10 contentView;
    public final RecyclerView recyclerView;
    public final SearchView searchView;

    public SearchListBinding(
            LinearLayout rootLayout,
            j10 contentView,
            RecyclerView recyclerView,
            SearchView searchView) {
        this.rootLayout = rootLayout;
        this.contentView = contentView;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

    @Override public View getView() {
        return rootLayout;
    }

    /** contentView, under the name the callers use. */
    @NonNull
    public j10 getLayoutSpinners() {
        return contentView;
    }

    /** Inflates activity_learning_outcomes without a parent. */
    @NonNull
    public static SearchListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates activity_learning_outcomes; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static SearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false keeps the return value the layout's root; a true attachToParent then needs
        // a non-null parent for addView.
        View root = inflater.inflate(LayoutRes.activity_learning_outcomes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from activity_learning_outcomes; its root must be a LinearLayout. */
    @NonNull
    public static SearchListBinding bind(@NonNull View rootView) {
        // Any other root type throws ClassCastException before the lookups begin.
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        // A failed lookup leaves id on the id it searched for and breaks out; the code after the
        // block runs only then. Ids are checked in alphabetical order: layout_spinners,
        // layout_toolbar, then the two learning_outcome ids.
        miss: {
            id = ViewIds.layout_spinners;
            View contentViewView = ViewBindings.findChildViewById(rootView, id);
            if (contentViewView == null) break miss;
            // Only after the null check is the view handed to j10.a; the raw view is not kept.
            j10 contentView = j10.a(contentViewView);
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            // The toolbar goes to na_2.b, and any result is dropped.
            na_2.b(toolbar);
            id = ViewIds.learning_outcome_recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break miss;
            id = ViewIds.learning_outcome_search_view;
            SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) break miss;
            return new SearchListBinding(root, contentView, recyclerView, searchView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
