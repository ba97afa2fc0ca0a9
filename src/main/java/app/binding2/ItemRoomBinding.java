package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomClickTextView;

/**
 * Binding for item_room: one room to pick (radio button and name).
 */
public final class ItemRoomBinding implements ViewProvider {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RadioButton itemRoomCb;

    @NonNull
    public final CustomClickTextView itemRoomTv;

    public ItemRoomBinding(@NonNull LinearLayout root, @NonNull RadioButton itemRoomCb, @NonNull CustomClickTextView itemRoomTv) {
        this.root = root;
        this.itemRoomCb = itemRoomCb;
        this.itemRoomTv = itemRoomTv;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** Inflates item_room without a parent. */
    @NonNull
    public static ItemRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates item_room with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static ItemRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates item_room; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static ItemRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.item_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from item_room; its root must be a LinearLayout. */
    @NonNull
    public static ItemRoomBinding bind(@NonNull View rootView) {
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.item_room_cb;
            RadioButton itemRoomCb = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (itemRoomCb == null) break miss;
            id = ViewIds.item_room_tv;
            CustomClickTextView itemRoomTv = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (itemRoomTv == null) break miss;
            return new ItemRoomBinding(root, itemRoomCb, itemRoomTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
