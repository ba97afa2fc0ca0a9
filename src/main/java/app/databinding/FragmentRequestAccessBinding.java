/*
 * Binds the request-access screen's views. The inflate overloads create the layout and pass its
 * root to bind. bind looks up each required child in a fixed order, checks that the toolbar is
 * present without keeping it, and binds the included terms layout through ContentBinding before it
 * builds the binding. getView then returns the root. The first child that cannot be found stops
 * the lookup, and its resource name is put into a NullPointerException, so a binding only exists
 * when every required view was found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.content.ContentBinding;
import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.DrawableEditText;
import com.google.android.gms.internal.ads.na_2;

/**
 * Binding for fragment_request_access: an email to request access with, and the terms row.
 */
public final class FragmentRequestAccessBinding implements ViewProvider {
    /**
     * The layout's own root, which getView hands out as the view to show.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CustomClickTextView requestAccessBtnSubmit;

    @NonNull
    public final DrawableEditText requestAccessEdtEmail;

    @NonNull
    public final ImageView requestAccessImvLogo;

    @NonNull
    public final CustomTextView requestAccessLbMsg;

    /**
     * A nested binding rather than a View: the terms row's children are reached through it, and
     * the included root is whatever ContentBinding.bind kept.
     */
    @NonNull
    public final ContentBinding layoutTerm;

    /**
     * Only stores views that were already found; it does no lookup or checking of its own, so a
     * binding built from a layout should come from bind.
     */
    public FragmentRequestAccessBinding(@NonNull LinearLayout root, @NonNull CustomClickTextView requestAccessBtnSubmit, @NonNull DrawableEditText requestAccessEdtEmail, @NonNull ImageView requestAccessImvLogo, @NonNull CustomTextView requestAccessLbMsg, @NonNull ContentBinding layoutTerm) {
        this.root = root;
        this.requestAccessBtnSubmit = requestAccessBtnSubmit;
        this.requestAccessEdtEmail = requestAccessEdtEmail;
        this.requestAccessImvLogo = requestAccessImvLogo;
        this.requestAccessLbMsg = requestAccessLbMsg;
        this.layoutTerm = layoutTerm;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** Inflates fragment_request_access without a parent. */
    @NonNull
    public static FragmentRequestAccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates fragment_request_access with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static FragmentRequestAccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates fragment_request_access; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static FragmentRequestAccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false and adds the view by hand afterwards, because with
        // attach true the inflater returns the parent instead of the layout's root, and bind needs
        // that root.
        View root = inflater.inflate(LayoutRes.fragment_request_access, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from fragment_request_access; its root must be a LinearLayout. */
    @NonNull
    public static FragmentRequestAccessBinding bind(@NonNull View rootView) {
        // A root of any other type fails here with a ClassCastException before any child is looked
        // up.
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.layout_toolbar;
            // The toolbar only has to be present: it is passed to na_2.b and then dropped, so the
            // binding has no field for it.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            na_2.b(toolbar);
            id = ViewIds.request_access_btn_submit;
            CustomClickTextView requestAccessBtnSubmit = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (requestAccessBtnSubmit == null) break miss;
            id = ViewIds.request_access_edt_email;
            DrawableEditText requestAccessEdtEmail = (DrawableEditText) ViewBindings.findChildViewById(rootView, id);
            if (requestAccessEdtEmail == null) break miss;
            id = ViewIds.request_access_imv_logo;
            ImageView requestAccessImvLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (requestAccessImvLogo == null) break miss;
            id = ViewIds.request_access_lb_msg;
            CustomTextView requestAccessLbMsg = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (requestAccessLbMsg == null) break miss;
            id = ViewIds.layout_term;
            // The include is found by its own id, and ContentBinding.bind then maps the children
            // inside it.
            View layoutTermView = ViewBindings.findChildViewById(rootView, id);
            if (layoutTermView == null) break miss;
            ContentBinding layoutTerm = ContentBinding.bind(layoutTermView);
            return new FragmentRequestAccessBinding(root, requestAccessBtnSubmit, requestAccessEdtEmail, requestAccessImvLogo, requestAccessLbMsg, layoutTerm);
        }
        // id still holds the view whose lookup failed. For example, if the email field is absent,
        // the message names request_access_edt_email, and the logo, message label and terms row
        // are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
