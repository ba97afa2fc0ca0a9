package res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.holder.ItemChildDetailBinding;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomImageButton;

/**
 * Inflates item_staff_notification, one staff notification (message, avatar, time), as the
 * ItemChildDetailBinding its rows read (titleView, actionButton, detailView).
 */
public final class ItemStaffNotificationBinding {
    private ItemStaffNotificationBinding() {
    }

    /** Inflates item_staff_notification without a parent. */
    @NonNull
    public static ItemChildDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates item_staff_notification with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static ItemChildDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates item_staff_notification; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static ItemChildDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.item_staff_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from item_staff_notification; its root must be a RelativeLayout. */
    @NonNull
    public static ItemChildDetailBinding bind(@NonNull View rootView) {
        RelativeLayout root = (RelativeLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.item_staff_notification_tv_msg;
            CustomClickTextView v0 = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) break miss;
            id = ViewIds.item_staff_notification_imv_avatar;
            CustomImageButton v1 = (CustomImageButton) ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) break miss;
            id = ViewIds.item_staff_notification_tv_time;
            CustomClickTextView v2 = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) break miss;
            return new ItemChildDetailBinding(root, v0, v1, v2, 7);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
