package res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.DialogBinding;
import app.di.LayoutRes;
import app.di.ViewIds;
import au.com.dortelio.ui.view.CustomClickTextView;

/**
 * Inflates item_private_note, one private note (media, text, date, author), as the DialogBinding its
 * rows read (owner, host, sink, data, extra).
 */
public final class ItemPrivateNoteBinding {
    private ItemPrivateNoteBinding() {
    }

    /** Inflates item_private_note without a parent. */
    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates item_private_note with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates item_private_note; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.item_private_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from item_private_note; its root must be a ConstraintLayout. */
    @NonNull
    public static DialogBinding bind(@NonNull View rootView) {
        ConstraintLayout root = (ConstraintLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.item_private_note_rv_media;
            RecyclerView v0 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) break miss;
            id = ViewIds.item_private_note_tv_note;
            CustomClickTextView v1 = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) break miss;
            id = ViewIds.item_private_note_tv_date;
            CustomClickTextView v2 = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) break miss;
            id = ViewIds.item_private_note_tv_staff;
            CustomClickTextView v3 = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) break miss;
            return new DialogBinding(root, v0, v1, v2, v3, 15);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
