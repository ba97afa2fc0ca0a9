package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;

/**
 * Binding for dialog_uv_alert_webview: the UV index page and its close button.
 */
public final class DialogUvAlertWebviewBinding implements ViewProvider {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final WebView webView;

    public DialogUvAlertWebviewBinding(@NonNull LinearLayout root, @NonNull ImageView btnClose, @NonNull WebView webView) {
        this.root = root;
        this.btnClose = btnClose;
        this.webView = webView;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** Inflates dialog_uv_alert_webview without a parent. */
    @NonNull
    public static DialogUvAlertWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates dialog_uv_alert_webview with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static DialogUvAlertWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates dialog_uv_alert_webview; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static DialogUvAlertWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.dialog_uv_alert_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from dialog_uv_alert_webview; its root must be a LinearLayout. */
    @NonNull
    public static DialogUvAlertWebviewBinding bind(@NonNull View rootView) {
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.btn_close;
            ImageView btnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) break miss;
            id = ViewIds.webView;
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (webView == null) break miss;
            return new DialogUvAlertWebviewBinding(root, btnClose, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
