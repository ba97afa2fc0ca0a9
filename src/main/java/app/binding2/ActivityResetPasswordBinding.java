/*
 * Holds typed references to the views of the reset-password layout, built in one of two ways: the
 * inflate overloads inflate the layout and then call bind, or a caller passes an already inflated
 * root straight to bind. The two shorter inflate overloads delegate to the three-argument one with
 * attachToParent false. bind looks up each required view by id in a fixed order, the toolbar
 * included, and throws naming the first id it cannot find, so a binding is returned only when all
 * of them are present.
 */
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
import au.com.dortelio.ui.view.DrawableEditText;
import au.com.dortelio.ui.view.RectangleImageView;
import com.google.android.gms.internal.ads.na_2;

/**
 * Binding for activity_reset_password: the new password or PIN twice and a submit button.
 */
public final class ActivityResetPasswordBinding implements ViewProvider {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CustomClickTextView clickText;

    @NonNull
    public final RectangleImageView rectangleImage;

    @NonNull
    public final DrawableEditText resetEdtPassword;

    @NonNull
    public final DrawableEditText resetEdtPasswordCfm;

    /**
     * Only stores references; all lookups and checks happen in bind, so calling this directly
     * skips them.
     */
    public ActivityResetPasswordBinding(@NonNull LinearLayout root, @NonNull CustomClickTextView clickText, @NonNull RectangleImageView rectangleImage, @NonNull DrawableEditText resetEdtPassword, @NonNull DrawableEditText resetEdtPasswordCfm) {
        this.root = root;
        this.clickText = clickText;
        this.rectangleImage = rectangleImage;
        this.resetEdtPassword = resetEdtPassword;
        this.resetEdtPasswordCfm = resetEdtPasswordCfm;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** Inflates activity_reset_password without a parent. */
    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates activity_reset_password with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates activity_reset_password; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach false so the returned view is the layout's own root rather
        // than the parent; when attachToParent is true the view is added afterwards, which needs a
        // non-null parent.
        View root = inflater.inflate(LayoutRes.activity_reset_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from activity_reset_password; its root must be a LinearLayout. */
    @NonNull
    public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException before any lookup if the view came from a layout with
        // a different root type.
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            // The toolbar is required even though no field keeps it: it is only handed to na_2.b,
            // whose result is dropped.
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            na_2.b(toolbar);
            id = ViewIds.reset_btn_submit;
            CustomClickTextView clickText = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (clickText == null) break miss;
            id = ViewIds.imv_logo;
            RectangleImageView rectangleImage = (RectangleImageView) ViewBindings.findChildViewById(rootView, id);
            if (rectangleImage == null) break miss;
            id = ViewIds.reset_edt_password;
            DrawableEditText resetEdtPassword = (DrawableEditText) ViewBindings.findChildViewById(rootView, id);
            if (resetEdtPassword == null) break miss;
            id = ViewIds.reset_edt_password_cfm;
            DrawableEditText resetEdtPasswordCfm = (DrawableEditText) ViewBindings.findChildViewById(rootView, id);
            if (resetEdtPasswordCfm == null) break miss;
            return new ActivityResetPasswordBinding(root, clickText, rectangleImage, resetEdtPassword, resetEdtPasswordCfm);
        }
        // Reached only by a break: if reset_edt_password is the first lookup to come back null, id
        // still holds that id, so the message ends with its resource name and
        // reset_edt_password_cfm is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
