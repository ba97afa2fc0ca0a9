package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;
import com.google.android.gms.internal.ads.na_2;

/**
 * Binding for activity_wait_list: the wait-list steps' fragment container under the toolbar.
 */
public final class ActivityWaitListBinding implements ViewProvider {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final FrameLayout activityContainer;

    public ActivityWaitListBinding(@NonNull LinearLayout root, @NonNull FrameLayout activityContainer) {
        this.root = root;
        this.activityContainer = activityContainer;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** Inflates activity_wait_list without a parent. */
    @NonNull
    public static ActivityWaitListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates activity_wait_list with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static ActivityWaitListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates activity_wait_list; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static ActivityWaitListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.activity_wait_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from activity_wait_list; its root must be a LinearLayout. */
    @NonNull
    public static ActivityWaitListBinding bind(@NonNull View rootView) {
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.layout_toolbar;
            View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
            if (toolbarRoot == null) break miss;
            na_2.b(toolbarRoot);
            id = ViewIds.activity_container;
            FrameLayout activityContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (activityContainer == null) break miss;
            return new ActivityWaitListBinding(root, activityContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
