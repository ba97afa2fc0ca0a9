package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomClickTextView;

/**
 * Binding for dialog_child_notes: a child's notes and an OK button.
 */
public final class DialogChildNotesBinding implements ViewProvider {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CustomClickTextView btnOk;

    @NonNull
    public final RecyclerView recyclerView;

    public DialogChildNotesBinding(@NonNull LinearLayout root, @NonNull CustomClickTextView btnOk, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.btnOk = btnOk;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** Inflates dialog_child_notes without a parent. */
    @NonNull
    public static DialogChildNotesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates dialog_child_notes with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static DialogChildNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates dialog_child_notes; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static DialogChildNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.dialog_child_notes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from dialog_child_notes; its root must be a LinearLayout. */
    @NonNull
    public static DialogChildNotesBinding bind(@NonNull View rootView) {
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.dialog_notes_btn_ok;
            CustomClickTextView btnOk = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) break miss;
            id = ViewIds.dialog_notes_recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break miss;
            return new DialogChildNotesBinding(root, btnOk, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
