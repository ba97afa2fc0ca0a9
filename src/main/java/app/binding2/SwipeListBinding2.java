package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;

import com.google.android.gms.internal.ads.na_2;

import au.com.dortelio.ui.view.swipelistview.SwipeListView;

public final class SwipeListBinding2 implements ViewProvider {

    public final LinearLayout rootLayout;

    public final SwipeListView swipeListView;

    /**
     * Only two views; getView returns rootLayout, so swipeListView is reached through its field.
     */
    public SwipeListBinding2(LinearLayout rootLayout, SwipeListView swipeListView) {
        this.rootLayout = rootLayout;
        this.swipeListView = swipeListView;
    }

    @Override
    public final View getView() {
        return rootLayout;
    }

    /** swipeListView, under the name its host gives it. */
    @NonNull
    public SwipeListView getCasualDetailRecyclerView() {
        return swipeListView;
    }

    /** Inflates activity_casual_detail without a parent. */
    @NonNull
    public static SwipeListBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates activity_casual_detail; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static SwipeListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.activity_casual_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from activity_casual_detail (the casual days list); its root must be a LinearLayout. */
    @NonNull
    public static SwipeListBinding2 bind(@NonNull View rootView) {
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.casual_detail_recycler_view;
            SwipeListView swipeListView = (SwipeListView) ViewBindings.findChildViewById(rootView, id);
            if (swipeListView == null) break miss;
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            na_2.b(toolbar);
            return new SwipeListBinding2(root, swipeListView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
