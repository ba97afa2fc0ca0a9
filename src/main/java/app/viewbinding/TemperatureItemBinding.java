/*
 * Turns an item_temperature_details view into typed fields: avatar, name, room, check box, comment
 * field and a SwipeListView. Each inflate overload ends in the three-argument one, which inflates
 * without attaching, adds the view to parent only when asked, and then hands it to bind. bind
 * looks the children up in a fixed order and stops at the first one missing, throwing with that
 * view's resource name, so a binding exists only when all six views are found.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;
import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomCheckbox;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.swipelistview.SwipeListView;

/**
 * Binding for item_temperature_details, one child's temperature checks with a comment.
 */
public final class TemperatureItemBinding implements ViewProvider {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CircularImageView avatar;

    @NonNull
    public final CustomTextView name;

    @NonNull
    public final CustomTextView room;

    @NonNull
    public final CustomCheckbox check;

    @NonNull
    public final CustomEditText commentEdit;

    @NonNull
    public final SwipeListView recycler;

    /**
     * Stores the views as given with no lookups; bind is the path that checks they exist.
     */
    public TemperatureItemBinding(@NonNull ConstraintLayout root, @NonNull CircularImageView avatar, @NonNull CustomTextView name, @NonNull CustomTextView room, @NonNull CustomCheckbox check, @NonNull CustomEditText commentEdit, @NonNull SwipeListView recycler) {
        this.root = root;
        this.avatar = avatar;
        this.name = name;
        this.room = room;
        this.check = check;
        this.commentEdit = commentEdit;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** Inflates item_temperature_details without a parent. */
    @NonNull
    public static TemperatureItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no parent layout params, and passing false keeps
        // parent.addView from being reached with null.
        return inflate(inflater, null, false);
    }

    /** Inflates item_temperature_details with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static TemperatureItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates item_temperature_details; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static TemperatureItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the inflated view itself rather than
        // parent, which bind needs for its ConstraintLayout cast; attaching is done by hand below.
        View root = inflater.inflate(LayoutRes.item_temperature_details, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent here throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from item_temperature_details; its root must be a ConstraintLayout. */
    @NonNull
    public static TemperatureItemBinding bind(@NonNull View rootView) {
        // A root that is not a ConstraintLayout fails here with ClassCastException before any
        // child is looked up.
        ConstraintLayout root = (ConstraintLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            // Only the first missing view is reported: with tv_name and tv_room both absent, the
            // loop breaks at tv_name and tv_room is never checked.
            id = ViewIds.imv_avatar;
            CircularImageView avatar = (CircularImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) break miss;
            id = ViewIds.tv_name;
            CustomTextView name = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (name == null) break miss;
            id = ViewIds.tv_room;
            CustomTextView room = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (room == null) break miss;
            id = ViewIds.cb_point;
            CustomCheckbox check = (CustomCheckbox) ViewBindings.findChildViewById(rootView, id);
            if (check == null) break miss;
            id = ViewIds.item_report_edt_bottle;
            CustomEditText commentEdit = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (commentEdit == null) break miss;
            id = ViewIds.recycler_view;
            SwipeListView recycler = (SwipeListView) ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) break miss;
            // Reached only when every lookup above found its view.
            return new TemperatureItemBinding(root, avatar, name, room, check, commentEdit, recycler);
        }
        // The name comes from the view's resources, so the message carries the full resource name,
        // e.g. one ending in id/tv_room.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is a NullPointerException, so a caller that wants to handle a layout with a
        // missing view must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
