/*
 * Holds the views of the fragment_checklist_type layout, whose root is a SwipeRefreshLayout.
 * inflate builds the tree and passes its root to bind, which looks up six checklist_ views, then
 * layout_ll_date, whose view is passed to AddNoteDialogBinding.bindDateBar with the result stored
 * as footerView, and finally layout_toolbar, which is passed to na_2.b and not stored. The first
 * missing ID ends the lookup with a NullPointerException naming that resource. getView returns the
 * root refresh layout; the getters return the nested date-bar binding and the checklist_tv_empty
 * view.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

import app.holder.AddNoteDialogBinding;
import app.view.ViewProvider;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutRes;
import app.di.ViewIds;
import com.google.android.gms.internal.ads.na_2;

public final class SwipeDetailBinding implements ViewProvider {

    /**
     * Bound from checklist_ll_filter.
     */
    public final RelativeLayout contentLayout;

    /**
     * Bound from checklist_btn_log_out, the first ID bind looks up.
     */
    public final CustomClickTextView actionTextView;

    /**
     * Bound from checklist_recycler_view.
     */
    public final RecyclerView recyclerView;

    /**
     * The inflated root itself, cast to SwipeRefreshLayout in bind, and the value getView returns.
     */
    public final SwipeRefreshLayout refreshLayout;

    /**
     * A nested binding built by AddNoteDialogBinding.bindDateBar from the view under
     * layout_ll_date; getLayoutLlDate returns it.
     */
    public final AddNoteDialogBinding footerView;

    /**
     * Bound from checklist_tv_filter.
     */
    public final CustomTextView subtitleTextView;

    /**
     * Bound from checklist_tv_empty; getEmptyView returns it.
     */
    public final CustomTextView titleTextView;

    /**
     * Bound from checklist_refresh_view; because findChildViewById only searches below the root,
     * this is a different object from refreshLayout.
     */
    public final SwipeRefreshLayout secondRefreshLayout;

    /**
     * The first parameter is the root and fills refreshLayout; the rest follow bind's lookup
     * order, with the date-bar binding last.
     */
    public SwipeDetailBinding(SwipeRefreshLayout refreshLayout,
                              CustomClickTextView actionTextView,
                              RelativeLayout contentLayout,
                              RecyclerView recyclerView,
                              SwipeRefreshLayout secondRefreshLayout,
                              CustomTextView titleTextView,
                              CustomTextView subtitleTextView,
                              AddNoteDialogBinding footerView) {

        this.refreshLayout = refreshLayout;
        this.actionTextView = actionTextView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.secondRefreshLayout = secondRefreshLayout;
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
        this.footerView = footerView;
    }

    @Override
    public final View getView() {
        // Returns the root SwipeRefreshLayout, not secondRefreshLayout.
        return refreshLayout;
    }

    /** Inflates fragment_checklist_type without a parent. */
    @NonNull
    public static SwipeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so the root's
        // layout_ attributes take effect only once a parent assigns params.
        return inflate(inflater, null, false);
    }

    /** Inflates fragment_checklist_type; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static SwipeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, because LayoutInflater.inflate with attach set to true
        // returns the parent instead of the inflated root, and bind needs the root.
        View root = inflater.inflate(LayoutRes.fragment_checklist_type, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; a null parent here throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from fragment_checklist_type; its root must be a SwipeRefreshLayout. */
    @NonNull
    public static SwipeDetailBinding bind(@NonNull View rootView) {
        // The cast comes first, so a root of another class fails with ClassCastException before
        // any ID is checked.
        SwipeRefreshLayout root = (SwipeRefreshLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        // Each step breaks out on null; findChildViewById searches the subtrees of rootView's
        // children, and each cast throws ClassCastException if the matched view has another class.
        miss: {
            id = ViewIds.checklist_btn_log_out;
            CustomClickTextView actionTextView = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (actionTextView == null) break miss;
            id = ViewIds.checklist_ll_filter;
            RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) break miss;
            id = ViewIds.checklist_recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break miss;
            id = ViewIds.checklist_refresh_view;
            SwipeRefreshLayout secondRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondRefreshLayout == null) break miss;
            id = ViewIds.checklist_tv_empty;
            CustomTextView titleTextView = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) break miss;
            id = ViewIds.checklist_tv_filter;
            CustomTextView subtitleTextView = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) break miss;
            id = ViewIds.layout_ll_date;
            // Only the presence of this view is checked here; it is looked up as a plain View and
            // handed on whole to bindDateBar.
            View footerViewView = ViewBindings.findChildViewById(rootView, id);
            if (footerViewView == null) break miss;
            AddNoteDialogBinding footerView = AddNoteDialogBinding.bindDateBar(footerViewView);
            id = ViewIds.layout_toolbar;
            // The toolbar is checked last, so a layout missing both the date bar and the toolbar
            // reports layout_ll_date.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            na_2.b(toolbar);
            // Reached only when all six checklist_ views, the date bar and the toolbar were found.
            return new SwipeDetailBinding(root, actionTextView, contentLayout, recyclerView, secondRefreshLayout, titleTextView, subtitleTextView, footerView);
        }
        // Runs only after a break, with id still set to the failed lookup; for example, a layout
        // lacking layout_toolbar passes the seven earlier checks and reports that ID's resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** footerView, under the name its host gives it. */
    @NonNull
    public AddNoteDialogBinding getLayoutLlDate() {
        return footerView;
    }

    /** titleTextView, under the name the callers use. */
    @NonNull
    public CustomTextView getEmptyView() {
        return titleTextView;
    }
}
