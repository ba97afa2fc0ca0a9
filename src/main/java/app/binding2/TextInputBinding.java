package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.dortelio.ui.view.CustomEditText;

import app.view.ViewProvider;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutRes;
import app.di.ViewIds;
import com.google.android.gms.internal.ads.na_2;

/**
 * Holds one text input in a ConstraintLayout root. getView returns the root, which is what callers
 * attach.
 */
public final class TextInputBinding implements ViewProvider {
    public final ConstraintLayout root;
    public final CustomEditText inputText;

    public TextInputBinding(ConstraintLayout root, CustomEditText inputText) {
        this.root = root;
        this.inputText = inputText;
    }

    @Override
    public final View getView() { return root; }

    /** Inflates activity_add_post_feedback without a parent. */
    @NonNull
    public static TextInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates activity_add_post_feedback; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static TextInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.activity_add_post_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from activity_add_post_feedback; its root must be a ConstraintLayout. */
    @NonNull
    public static TextInputBinding bind(@NonNull View rootView) {
        ConstraintLayout root = (ConstraintLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            na_2.b(toolbar);
            id = ViewIds.post_feedback_item_edt_des;
            CustomEditText inputText = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (inputText == null) break miss;
            return new TextInputBinding(root, inputText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
