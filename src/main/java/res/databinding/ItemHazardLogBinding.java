package res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.binding.MediaUploader;
import app.di.LayoutRes;
import app.di.ViewIds;
import au.com.dortelio.ui.view.CustomClickTextView;

/**
 * Inflates item_hazard_log, one hazard (date, issue, priority, staff, status), as the MediaUploader row
 * its text view holder reads (firstChild ... fifthChild).
 */
public final class ItemHazardLogBinding {
    private ItemHazardLogBinding() {
    }

    /** Inflates item_hazard_log without a parent. */
    @NonNull
    public static MediaUploader inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates item_hazard_log with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static MediaUploader inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates item_hazard_log; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static MediaUploader inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.item_hazard_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from item_hazard_log; its root must be a ConstraintLayout. */
    @NonNull
    public static MediaUploader bind(@NonNull View rootView) {
        ConstraintLayout root = (ConstraintLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.item_hazard_log_tv_date;
            CustomClickTextView v0 = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) break miss;
            id = ViewIds.item_hazard_log_tv_issue;
            CustomClickTextView v1 = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) break miss;
            id = ViewIds.item_hazard_log_tv_priority;
            CustomClickTextView v2 = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) break miss;
            id = ViewIds.item_hazard_log_tv_staff;
            CustomClickTextView v3 = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) break miss;
            id = ViewIds.item_hazard_log_tv_status;
            CustomClickTextView v4 = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) break miss;
            return new MediaUploader(root, v0, v1, v2, v3, v4, 22);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
