package res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.holder.HomeMenuBinding;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

/**
 * Inflates item_incident_list, one injury report of the incident list (edit button behind; child,
 * status, staff, date, viewers in front), as the HomeMenuBinding (kind 5) its view holder reads.
 */
public final class ItemIncidentListBinding {
    private ItemIncidentListBinding() {
    }

    /** Inflates item_incident_list without a parent. */
    @NonNull
    public static HomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates item_incident_list with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static HomeMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates item_incident_list; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static HomeMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.item_incident_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from item_incident_list; its root must be a FrameLayout. */
    @NonNull
    public static HomeMenuBinding bind(@NonNull View rootView) {
        FrameLayout root = (FrameLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.item_injury_btn_edit;
            CustomClickTextView v0 = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) break miss;
            id = ViewIds.item_incident_list_ll_viewed;
            LinearLayout v1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) break miss;
            id = ViewIds.item_incident_list_tv_last_view;
            CustomTextView v2 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) break miss;
            id = ViewIds.item_incident_list_tv_name;
            CustomClickTextView v3 = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) break miss;
            id = ViewIds.item_incident_list_tv_staff;
            CustomClickTextView v4 = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) break miss;
            id = ViewIds.item_incident_list_tv_status;
            CustomTextView v5 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) break miss;
            id = ViewIds.item_incident_list_tv_time;
            CustomClickTextView v6 = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) break miss;
            id = ViewIds.item_incident_list_tv_viewed;
            CustomTextView v7 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) break miss;
            id = ViewIds.item_injury_view_front_click;
            RelativeLayout v8 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (v8 == null) break miss;
            id = ViewIds.item_injury_view_front;
            RelativeLayout v9 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (v9 == null) break miss;
            return new HomeMenuBinding(root, v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, 5);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
