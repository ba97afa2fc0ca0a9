package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomClickTextView;
import com.google.android.gms.internal.ads.na_2;

/**
 * Binding for activity_collage: a child's collage pictures to pick from and save.
 */
public final class ActivityCollageBinding implements ViewProvider {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CustomClickTextView btnSave;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    public ActivityCollageBinding(@NonNull LinearLayout root, @NonNull CustomClickTextView btnSave, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.btnSave = btnSave;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** Inflates activity_collage without a parent. */
    @NonNull
    public static ActivityCollageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates activity_collage with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static ActivityCollageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates activity_collage; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static ActivityCollageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.activity_collage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from activity_collage; its root must be a LinearLayout. */
    @NonNull
    public static ActivityCollageBinding bind(@NonNull View rootView) {
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            na_2.b(toolbar);
            id = ViewIds.child_collage_btn_save;
            CustomClickTextView btnSave = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) break miss;
            id = ViewIds.collage_recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break miss;
            id = ViewIds.collage_refresh_layout;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) break miss;
            return new ActivityCollageBinding(root, btnSave, recyclerView, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
