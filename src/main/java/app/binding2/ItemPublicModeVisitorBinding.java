package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;
import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;

/**
 * Binding for item_public_mode_visitor: one person to sign in or out (check box, avatar, name, parent).
 */
public final class ItemPublicModeVisitorBinding implements ViewProvider {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CheckBox itemCb;

    @NonNull
    public final CircularImageView itemImvAvatar;

    @NonNull
    public final CustomClickTextView itemTvName;

    @NonNull
    public final CustomClickTextView itemTvParent;

    public ItemPublicModeVisitorBinding(@NonNull LinearLayout root, @NonNull CheckBox itemCb, @NonNull CircularImageView itemImvAvatar, @NonNull CustomClickTextView itemTvName, @NonNull CustomClickTextView itemTvParent) {
        this.root = root;
        this.itemCb = itemCb;
        this.itemImvAvatar = itemImvAvatar;
        this.itemTvName = itemTvName;
        this.itemTvParent = itemTvParent;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** Inflates item_public_mode_visitor without a parent. */
    @NonNull
    public static ItemPublicModeVisitorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates item_public_mode_visitor with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static ItemPublicModeVisitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates item_public_mode_visitor; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static ItemPublicModeVisitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.item_public_mode_visitor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from item_public_mode_visitor; its root must be a LinearLayout. */
    @NonNull
    public static ItemPublicModeVisitorBinding bind(@NonNull View rootView) {
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.item_cb;
            CheckBox itemCb = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (itemCb == null) break miss;
            id = ViewIds.item_imv_avatar;
            CircularImageView itemImvAvatar = (CircularImageView) ViewBindings.findChildViewById(rootView, id);
            if (itemImvAvatar == null) break miss;
            id = ViewIds.item_tv_name;
            CustomClickTextView itemTvName = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (itemTvName == null) break miss;
            id = ViewIds.item_tv_parent;
            CustomClickTextView itemTvParent = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (itemTvParent == null) break miss;
            return new ItemPublicModeVisitorBinding(root, itemCb, itemImvAvatar, itemTvName, itemTvParent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
