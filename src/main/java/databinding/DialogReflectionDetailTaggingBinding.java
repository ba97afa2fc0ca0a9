package databinding;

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
 * Binding for dialog_reflection_detail_tagging: the tags of a reflection in a list and an OK button.
 */
public final class DialogReflectionDetailTaggingBinding implements ViewProvider {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CustomClickTextView btnOk;

    @NonNull
    public final RecyclerView rvTags;

    public DialogReflectionDetailTaggingBinding(@NonNull LinearLayout root, @NonNull CustomClickTextView btnOk, @NonNull RecyclerView rvTags) {
        this.root = root;
        this.btnOk = btnOk;
        this.rvTags = rvTags;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** Inflates dialog_reflection_detail_tagging without a parent. */
    @NonNull
    public static DialogReflectionDetailTaggingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates dialog_reflection_detail_tagging with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static DialogReflectionDetailTaggingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates dialog_reflection_detail_tagging; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static DialogReflectionDetailTaggingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.dialog_reflection_detail_tagging, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from dialog_reflection_detail_tagging; its root must be a LinearLayout. */
    @NonNull
    public static DialogReflectionDetailTaggingBinding bind(@NonNull View rootView) {
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.btn_ok;
            CustomClickTextView btnOk = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) break miss;
            id = ViewIds.rv_tags;
            RecyclerView rvTags = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvTags == null) break miss;
            return new DialogReflectionDetailTaggingBinding(root, btnOk, rvTags);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
