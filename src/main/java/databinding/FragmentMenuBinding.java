/*
 * Turns the inflated side-menu layout into typed widget references. Both inflate overloads build
 * the view tree without attaching it, optionally add it to the parent, then hand the root to bind.
 * bind looks up each required child by id in a fixed order and either returns a binding holding
 * all of them or throws an exception naming the first id it could not find. The toolbar must
 * exist, but no field keeps it. The fields, getView, getSearchView and getListView all return
 * references fixed at construction, so every caller sees the same widget instances.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.searchview.SearchView;
import com.google.android.gms.internal.ads.na_2;

/**
 * Binding for fragment_menu, the side menu: the children or staff list with its search and refresh.
 */
public final class FragmentMenuBinding implements ViewProvider {
    /**
     * bind casts the root to LinearLayout, so a layout whose root is any other type fails with
     * ClassCastException before any child lookup.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView menuBtnCollapse;

    @NonNull
    public final RecyclerView menuRecyclerView;

    @NonNull
    public final SwipeRefreshLayout menuRefreshLayout;

    @NonNull
    public final SearchView menuSearchView;

    @NonNull
    public final CustomTextView menuTvParentName;

    /**
     * Held as a plain View because bind only checks that a view with this id exists and never
     * casts it.
     */
    @NonNull
    public final View menuVTopStaff;

    public FragmentMenuBinding(@NonNull LinearLayout root, @NonNull ImageView menuBtnCollapse, @NonNull RecyclerView menuRecyclerView, @NonNull SwipeRefreshLayout menuRefreshLayout, @NonNull SearchView menuSearchView, @NonNull CustomTextView menuTvParentName, @NonNull View menuVTopStaff) {
        this.root = root;
        this.menuBtnCollapse = menuBtnCollapse;
        this.menuRecyclerView = menuRecyclerView;
        this.menuRefreshLayout = menuRefreshLayout;
        this.menuSearchView = menuSearchView;
        this.menuTvParentName = menuTvParentName;
        this.menuVTopStaff = menuVTopStaff;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** The menu's search box, as the main screen names it. */
    @NonNull
    public SearchView getSearchView() {
        // Returns the same instance as the menuSearchView field, so code may use either one.
        return menuSearchView;
    }

    /** The menu's list, as the menu delegate names it. */
    @NonNull
    public RecyclerView getListView() {
        return menuRecyclerView;
    }

    /** Inflates fragment_menu without a parent. */
    @NonNull
    public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates fragment_menu; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the parent only supplies layout params and
        // attaching stays under the check below.
        View root = inflater.inflate(LayoutRes.fragment_menu, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true makes this call throw NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from fragment_menu; its root must be a LinearLayout. */
    @NonNull
    public static FragmentMenuBinding bind(@NonNull View rootView) {
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.layout_toolbar;
            // The toolbar is required even though no field keeps it: if it is absent, bind throws
            // naming layout_toolbar before any menu widget is looked up.
            View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
            if (toolbarRoot == null) break miss;
            na_2.b(toolbarRoot);
            id = ViewIds.menu_btn_collapse;
            // The cast comes before the null check, so a view with this id but of another type
            // throws ClassCastException here rather than the missing-view exception.
            ImageView menuBtnCollapse = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (menuBtnCollapse == null) break miss;
            id = ViewIds.menu_recycler_view;
            RecyclerView menuRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (menuRecyclerView == null) break miss;
            id = ViewIds.menu_refresh_layout;
            SwipeRefreshLayout menuRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (menuRefreshLayout == null) break miss;
            id = ViewIds.menu_search_view;
            SearchView menuSearchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
            if (menuSearchView == null) break miss;
            id = ViewIds.menu_tv_parent_name;
            CustomTextView menuTvParentName = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (menuTvParentName == null) break miss;
            id = ViewIds.menu_v_top_staff;
            View menuVTopStaff = ViewBindings.findChildViewById(rootView, id);
            if (menuVTopStaff == null) break miss;
            // Reached only when all seven lookups succeed, counting the toolbar.
            return new FragmentMenuBinding(root, menuBtnCollapse, menuRecyclerView, menuRefreshLayout, menuSearchView, menuTvParentName, menuVTopStaff);
        }
        // For example, if menu_search_view is absent, the toolbar, collapse button, list and
        // refresh layout are found and then dropped, id still holds menu_search_view, and its full
        // resource name completes the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
