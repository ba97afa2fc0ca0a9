package databinding;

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

/**
 * Binding for dialog_locked_out_switch_account: the signed-in accounts to switch to and a log-out button.
 */
public final class DialogLockedOutSwitchAccountBinding implements ViewProvider {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CustomClickTextView btnLogOut;

    @NonNull
    public final LinearLayout llAccounts;

    public DialogLockedOutSwitchAccountBinding(@NonNull LinearLayout root, @NonNull CustomClickTextView btnLogOut, @NonNull LinearLayout llAccounts) {
        this.root = root;
        this.btnLogOut = btnLogOut;
        this.llAccounts = llAccounts;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** Inflates dialog_locked_out_switch_account without a parent. */
    @NonNull
    public static DialogLockedOutSwitchAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates dialog_locked_out_switch_account; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static DialogLockedOutSwitchAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.dialog_locked_out_switch_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from dialog_locked_out_switch_account; its root must be a LinearLayout. */
    @NonNull
    public static DialogLockedOutSwitchAccountBinding bind(@NonNull View rootView) {
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.btn_log_out;
            CustomClickTextView btnLogOut = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnLogOut == null) break miss;
            id = ViewIds.ll_accounts;
            LinearLayout llAccounts = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llAccounts == null) break miss;
            return new DialogLockedOutSwitchAccountBinding(root, btnLogOut, llAccounts);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
