package app.util;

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
 * Binding for activity_report: the daily reports host, a frame for the report screens.
 */
public final class ActivityReportBinding implements ViewProvider {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final FrameLayout container;

    public ActivityReportBinding(@NonNull LinearLayout root, @NonNull FrameLayout container) {
        this.root = root;
        this.container = container;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** Inflates activity_report without a parent. */
    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates activity_report with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates activity_report; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.activity_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from activity_report; its root must be a LinearLayout. */
    @NonNull
    public static ActivityReportBinding bind(@NonNull View rootView) {
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            na_2.b(toolbar);
            id = ViewIds.activity_container;
            FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) break miss;
            return new ActivityReportBinding(root, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
