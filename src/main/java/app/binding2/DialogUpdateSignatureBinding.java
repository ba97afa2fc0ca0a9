package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.SignatureView;

/**
 * Binding for dialog_update_signature: a message, a signature pad and an OK button.
 */
public final class DialogUpdateSignatureBinding implements ViewProvider {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CustomClickTextView btnOk;

    @NonNull
    public final CustomTextView lbMsg;

    @NonNull
    public final CustomTextView lbTitle;

    @NonNull
    public final SignatureView sv;

    public DialogUpdateSignatureBinding(@NonNull LinearLayout root, @NonNull CustomClickTextView btnOk, @NonNull CustomTextView lbMsg, @NonNull CustomTextView lbTitle, @NonNull SignatureView sv) {
        this.root = root;
        this.btnOk = btnOk;
        this.lbMsg = lbMsg;
        this.lbTitle = lbTitle;
        this.sv = sv;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** Inflates dialog_update_signature without a parent. */
    @NonNull
    public static DialogUpdateSignatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates dialog_update_signature with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static DialogUpdateSignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates dialog_update_signature; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static DialogUpdateSignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.dialog_update_signature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from dialog_update_signature; its root must be a LinearLayout. */
    @NonNull
    public static DialogUpdateSignatureBinding bind(@NonNull View rootView) {
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.dialog_update_signature_btn_ok;
            CustomClickTextView btnOk = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) break miss;
            id = ViewIds.dialog_update_signature_lb_msg;
            CustomTextView lbMsg = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (lbMsg == null) break miss;
            id = ViewIds.dialog_update_signature_lb_title;
            CustomTextView lbTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (lbTitle == null) break miss;
            id = ViewIds.dialog_update_signature_sv;
            SignatureView sv = (SignatureView) ViewBindings.findChildViewById(rootView, id);
            if (sv == null) break miss;
            return new DialogUpdateSignatureBinding(root, btnOk, lbMsg, lbTitle, sv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
