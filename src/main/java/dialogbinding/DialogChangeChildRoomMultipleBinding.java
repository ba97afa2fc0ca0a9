/*
 * Holds the views of the multi-child room change layout and builds them either from a
 * LayoutInflater or from a view already inflated. Both shorter inflate overloads pass through to
 * the three-argument one. That one inflates without attaching, adds the root to the parent only
 * when asked, and then hands the root to bind. bind looks up the update button, the spinner and
 * the recycler view in that order and stops at the first one that is absent. getView gives
 * ViewProvider callers the root LinearLayout.
 */
package dialogbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomClickTextView;

/**
 * Binding for dialog_change_child_room_multiple: the room to move several children to.
 */
public final class DialogChangeChildRoomMultipleBinding implements ViewProvider {
    /**
     * The root that bind casts from the inflated view; getView returns it as the dialog's content.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CustomClickTextView dialogChangeRoomBtnUpdate;

    @NonNull
    public final Spinner dialogChangeRoomMultipleSpn;

    @NonNull
    public final RecyclerView dialogChangeRoomRecyclerView;

    /**
     * Stores the views as given without checks, so only bind guarantees that none of them is null.
     */
    public DialogChangeChildRoomMultipleBinding(@NonNull LinearLayout root, @NonNull CustomClickTextView dialogChangeRoomBtnUpdate, @NonNull Spinner dialogChangeRoomMultipleSpn, @NonNull RecyclerView dialogChangeRoomRecyclerView) {
        this.root = root;
        this.dialogChangeRoomBtnUpdate = dialogChangeRoomBtnUpdate;
        this.dialogChangeRoomMultipleSpn = dialogChangeRoomMultipleSpn;
        this.dialogChangeRoomRecyclerView = dialogChangeRoomRecyclerView;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** Inflates dialog_change_child_room_multiple without a parent. */
    @NonNull
    public static DialogChangeChildRoomMultipleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates dialog_change_child_room_multiple with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static DialogChangeChildRoomMultipleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates dialog_change_child_room_multiple; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static DialogChangeChildRoomMultipleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the parent lend only its layout params, so attaching is done by hand
        // below when requested.
        View root = inflater.inflate(LayoutRes.dialog_change_child_room_multiple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from dialog_change_child_room_multiple; its root must be a LinearLayout. */
    @NonNull
    public static DialogChangeChildRoomMultipleBinding bind(@NonNull View rootView) {
        // The cast throws a ClassCastException before any child lookup if the layout's root is not
        // a LinearLayout.
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        // Each break miss skips the return and lands on the throw with id still naming the failed
        // view; for example, a missing spinner leaves id at dialog_change_room_multiple_spn.
        miss: {
            id = ViewIds.dialog_change_room_btn_update;
            CustomClickTextView dialogChangeRoomBtnUpdate = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogChangeRoomBtnUpdate == null) break miss;
            id = ViewIds.dialog_change_room_multiple_spn;
            Spinner dialogChangeRoomMultipleSpn = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (dialogChangeRoomMultipleSpn == null) break miss;
            id = ViewIds.dialog_change_room_recycler_view;
            RecyclerView dialogChangeRoomRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (dialogChangeRoomRecyclerView == null) break miss;
            // This is reached only when all three lookups found a view, so every field of the
            // binding is set.
            return new DialogChangeChildRoomMultipleBinding(root, dialogChangeRoomBtnUpdate, dialogChangeRoomMultipleSpn, dialogChangeRoomRecyclerView);
        }
        // getResourceName turns the int id into its readable package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
