/*
 * Holds the views of activity_hazard_log: a root LinearLayout, a click text, a RecyclerView and a
 * SwipeRefreshLayout. inflate builds the tree and passes it to bind, which finds each child by id,
 * also requires the layout_toolbar view, and throws naming the first id it cannot find.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomClickTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutRes;
import app.di.ViewIds;
import com.google.android.gms.internal.ads.na_2;

public final class ClickListBinding2 implements ViewProvider {

    public final LinearLayout rootLayout;

    public final RecyclerView recyclerView;

    public final CustomClickTextView clickText;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * clickText comes before recyclerView here, unlike the field order; bind passes its arguments
     * in this order.
     */
    public ClickListBinding2(LinearLayout rootLayout, CustomClickTextView clickText,
        RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        this.rootLayout = rootLayout;
        this.clickText = clickText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public final View getView() {
        return rootLayout;
    }

    /** Inflates activity_hazard_log without a parent. */
    @NonNull
    public static ClickListBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates activity_hazard_log; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static ClickListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(LayoutRes.activity_hazard_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from activity_hazard_log; its root must be a LinearLayout. */
    @NonNull
    public static ClickListBinding2 bind(@NonNull View rootView) {
        // A root of any other type fails this cast before any child is searched.
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        // Lookups run in the order shown; the first null leaves its id set and exits the block.
        // Example: with hazard_log_refresh missing, the message names hazard_log_refresh even if
        // layout_toolbar is absent too, because the toolbar is never searched.
        miss: {
            id = ViewIds.hazard_log_btn_log_out;
            // clickText is bound from hazard_log_btn_log_out.
            CustomClickTextView clickText = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (clickText == null) break miss;
            id = ViewIds.hazard_log_recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break miss;
            id = ViewIds.hazard_log_refresh;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) break miss;
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            // Only the toolbar's presence affects the result; what na_2.b returns is not kept.
            na_2.b(toolbar);
            return new ClickListBinding2(root, clickText, recyclerView, refreshLayout);
        }
        // The resource name, in package:type/entry form, becomes the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
