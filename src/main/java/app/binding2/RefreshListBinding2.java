/*
 * Holds the views of activity_parent_news: a LinearLayout root, a RecyclerView and a
 * SwipeRefreshLayout. inflate builds the tree and passes it to bind, which requires the
 * layout_toolbar view plus both list views and throws naming the first id it cannot find.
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

public final class RefreshListBinding2 implements ViewProvider {

    public final LinearLayout rootLayout;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public RefreshListBinding2(LinearLayout rootLayout, RecyclerView recyclerView,
        SwipeRefreshLayout refreshLayout) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public final View getView() {
        return rootLayout;
    }

    /** Inflates activity_parent_news without a parent. */
    @NonNull
    public static RefreshListBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates activity_parent_news; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static RefreshListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The literal false keeps the inflater from attaching; attachToParent true with a null
        // parent throws at addView below.
        View root = inflater.inflate(LayoutRes.activity_parent_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws while the root is already inside
        // parent.
        return bind(root);
    }

    /** Binds a view inflated from activity_parent_news; its root must be a LinearLayout. */
    @NonNull
    public static RefreshListBinding2 bind(@NonNull View rootView) {
        // A root that is not a LinearLayout fails this cast before any child is searched.
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        // Each step stores its id before searching; a null result exits with that id set, so the
        // message names the first view missing.
        miss: {
            // The toolbar is searched first, so with the toolbar and the refresh view both
            // missing, only layout_toolbar is named.
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            // Only the toolbar's presence matters; what na_2.b returns is not kept.
            na_2.b(toolbar);
            id = ViewIds.parent_news_recycler_view;
            // Bound from parent_news_recycler_view; refreshLayout comes from
            // parent_news_refresh_view.
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break miss;
            id = ViewIds.parent_news_refresh_view;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) break miss;
            return new RefreshListBinding2(root, recyclerView, refreshLayout);
        }
        // The resource name, in package:type/entry form, becomes the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
