package dialog;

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
import au.com.dortelio.ui.view.CustomTextView;

/**
 * Binding for dialog_reflection_staffs: a titled list of staff to pick, with OK (clickTextA) and Cancel (clickTextB).
 */
public final class DialogMemberBinding implements ViewProvider {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CustomClickTextView clickTextB;

    @NonNull
    public final CustomClickTextView clickTextA;

    @NonNull
    public final CustomTextView nameText;

    @NonNull
    public final RecyclerView listRecycler;

    public DialogMemberBinding(@NonNull LinearLayout root, @NonNull CustomClickTextView clickTextB, @NonNull CustomClickTextView clickTextA, @NonNull CustomTextView nameText, @NonNull RecyclerView listRecycler) {
        this.root = root;
        this.clickTextB = clickTextB;
        this.clickTextA = clickTextA;
        this.nameText = nameText;
        this.listRecycler = listRecycler;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** Inflates dialog_reflection_staffs without a parent. */
    @NonNull
    public static DialogMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates dialog_reflection_staffs with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static DialogMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates dialog_reflection_staffs; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static DialogMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.dialog_reflection_staffs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from dialog_reflection_staffs; its root must be a LinearLayout. */
    @NonNull
    public static DialogMemberBinding bind(@NonNull View rootView) {
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.btn_cancel;
            CustomClickTextView clickTextB = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (clickTextB == null) break miss;
            id = ViewIds.btn_ok;
            CustomClickTextView clickTextA = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (clickTextA == null) break miss;
            id = ViewIds.lb_title;
            CustomTextView nameText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) break miss;
            id = ViewIds.recycler_view;
            RecyclerView listRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listRecycler == null) break miss;
            return new DialogMemberBinding(root, clickTextB, clickTextA, nameText, listRecycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
