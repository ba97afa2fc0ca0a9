package res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.binding.DialogBinding;
import app.di.LayoutRes;
import app.di.ViewIds;
import au.com.dortelio.ui.view.CustomTextView;

/**
 * Inflates item_parent_incident_reports, one incident report (title, row, date, status), as the
 * DialogBinding its rows read (owner, host, sink, data, extra).
 */
public final class ItemParentIncidentReportsBinding {
    private ItemParentIncidentReportsBinding() {
    }

    /** Inflates item_parent_incident_reports without a parent. */
    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates item_parent_incident_reports with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates item_parent_incident_reports; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.item_parent_incident_reports, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from item_parent_incident_reports; its root must be a RelativeLayout. */
    @NonNull
    public static DialogBinding bind(@NonNull View rootView) {
        RelativeLayout root = (RelativeLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.item_parent_incident_reports_item;
            CustomTextView v0 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) break miss;
            id = ViewIds.item_parent_incident_reports_location;
            RelativeLayout v1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) break miss;
            id = ViewIds.item_parent_incident_reports_date;
            CustomTextView v2 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) break miss;
            id = ViewIds.item_parent_incident_reports_signature;
            CustomTextView v3 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) break miss;
            return new DialogBinding(root, v0, v1, v2, v3, 16);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
