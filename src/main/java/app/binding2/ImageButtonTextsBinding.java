package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.dortelio.ui.view.CustomTextView;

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
 * Holds one image button and three text views in a ConstraintLayout. The three CustomTextView
 * arguments differ only by position, so pass title, subtitle and detail in that order.
 */
public final class ImageButtonTextsBinding implements ViewProvider {
    public final ConstraintLayout root;
    public final AppCompatImageButton imageButton;
    public final CustomTextView titleText;
    public final CustomTextView subtitleText;
    public final CustomTextView detailText;

    public ImageButtonTextsBinding(ConstraintLayout root, AppCompatImageButton imageButton, CustomTextView titleText, CustomTextView subtitleText,
                            CustomTextView detailText) {
        this.root = root;
        this.imageButton = imageButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    @Override
    public final View getView() { return root; }

    /** titleText, under the name the callers use. */
    @NonNull
    public CustomTextView getTextView1() {
        return titleText;
    }

    /** subtitleText, under the name the callers use. */
    @NonNull
    public CustomTextView getTextView2() {
        return subtitleText;
    }

    /** detailText, under the name the callers use. */
    @NonNull
    public CustomTextView getTextView3() {
        return detailText;
    }

    /** Inflates activity_locked_out without a parent. */
    @NonNull
    public static ImageButtonTextsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates activity_locked_out; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static ImageButtonTextsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.activity_locked_out, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from activity_locked_out; its root must be a ConstraintLayout. */
    @NonNull
    public static ImageButtonTextsBinding bind(@NonNull View rootView) {
        ConstraintLayout root = (ConstraintLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.btn_switch;
            AppCompatImageButton imageButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
            if (imageButton == null) break miss;
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            na_2.b(toolbar);
            id = ViewIds.txt_hour;
            CustomTextView titleText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break miss;
            id = ViewIds.txt_minute;
            CustomTextView subtitleText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) break miss;
            id = ViewIds.txt_second;
            CustomTextView detailText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) break miss;
            return new ImageButtonTextsBinding(root, imageButton, titleText, subtitleText, detailText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** imageButton, under the name its host gives it. */
    @NonNull
    public AppCompatImageButton getBtnSwitch() {
        return imageButton;
    }
}
