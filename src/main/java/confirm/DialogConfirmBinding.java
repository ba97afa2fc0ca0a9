package confirm;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;

/**
 * Binding for the yes/no confirm dialog (dialog_staff_comment_mark_child_absent): the question (data),
 * no (host), yes (sink) and the staff comment (extra).
 */
public final class DialogConfirmBinding implements ViewProvider {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final CustomClickTextView host;

    @NonNull
    public final CustomClickTextView sink;

    @NonNull
    public final CustomTextView data;

    @NonNull
    public final CustomEditText extra;

    public DialogConfirmBinding(@NonNull FrameLayout root, @NonNull CustomClickTextView host, @NonNull CustomClickTextView sink, @NonNull CustomTextView data, @NonNull CustomEditText extra) {
        this.root = root;
        this.host = host;
        this.sink = sink;
        this.data = data;
        this.extra = extra;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** Inflates dialog_staff_comment_mark_child_absent without a parent. */
    @NonNull
    public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates dialog_staff_comment_mark_child_absent with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates dialog_staff_comment_mark_child_absent; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.dialog_staff_comment_mark_child_absent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from dialog_staff_comment_mark_child_absent; its root must be a FrameLayout. */
    @NonNull
    public static DialogConfirmBinding bind(@NonNull View rootView) {
        FrameLayout root = (FrameLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.btn_no;
            CustomClickTextView host = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (host == null) break miss;
            id = ViewIds.btn_yes;
            CustomClickTextView sink = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (sink == null) break miss;
            id = ViewIds.dialog_title;
            CustomTextView data = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (data == null) break miss;
            id = ViewIds.edt_comment;
            CustomEditText extra = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (extra == null) break miss;
            return new DialogConfirmBinding(root, host, sink, data, extra);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
