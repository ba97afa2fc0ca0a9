package app.binding2;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutRes;
import app.di.ViewIds;
import com.google.android.gms.internal.ads.na_2;

/**
 * Holds a camera preview, three image buttons and a text view under a ConstraintLayout root.
 */
public final class CameraCaptureBinding implements ViewProvider {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageButton firstImageButton;

    @NonNull
    public final ImageButton secondImageButton;

    @NonNull
    public final ImageButton thirdImageButton;

    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final CustomTextView textView;

    /**
     * The three ImageButton arguments share a type, so only their position decides which field
     * each lands in. A swap still compiles.
     */
    public CameraCaptureBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageButton firstImageButton,
            @NonNull ImageButton secondImageButton,
            @NonNull ImageButton thirdImageButton,
            @NonNull PreviewView previewView,
            @NonNull CustomTextView textView
    ) {
        this.rootLayout = rootLayout;
        this.firstImageButton = firstImageButton;
        this.secondImageButton = secondImageButton;
        this.thirdImageButton = thirdImageButton;
        this.previewView = previewView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getView() {
        return rootLayout;
    }

    /** firstImageButton, under the name the callers use. */
    @NonNull
    public ImageButton getBtnFlash() {
        return firstImageButton;
    }

    /** secondImageButton, under the name the callers use. */
    @NonNull
    public ImageButton getBtnSwitch() {
        return secondImageButton;
    }

    /** thirdImageButton, under the name the callers use. */
    @NonNull
    public ImageButton getBtnTake() {
        return thirdImageButton;
    }

    /** previewView, under the name the callers use. */
    @NonNull
    public PreviewView getPreview() {
        return previewView;
    }

    /** textView, under the name the callers use. */
    @NonNull
    public CustomTextView getTvTimer() {
        return textView;
    }

    /** Inflates fragment_camera without a parent. */
    @NonNull
    public static CameraCaptureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates fragment_camera; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static CameraCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.fragment_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from fragment_camera; its root must be a ConstraintLayout. */
    @NonNull
    public static CameraCaptureBinding bind(@NonNull View rootView) {
        ConstraintLayout root = (ConstraintLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.btn_flash;
            ImageButton firstImageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (firstImageButton == null) break miss;
            id = ViewIds.btn_switch;
            ImageButton secondImageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (secondImageButton == null) break miss;
            id = ViewIds.btn_take;
            ImageButton thirdImageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (thirdImageButton == null) break miss;
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            na_2.b(toolbar);
            id = ViewIds.preview;
            PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(rootView, id);
            if (previewView == null) break miss;
            id = ViewIds.tv_timer;
            CustomTextView textView = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) break miss;
            return new CameraCaptureBinding(root, firstImageButton, secondImageButton, thirdImageButton, previewView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** textView, under the name the callers use. */
    @NonNull
    public CustomTextView getHintText() {
        return textView;
    }

    /** secondImageButton, under the name the callers use. */
    @NonNull
    public ImageButton getSwitchButton() {
        return secondImageButton;
    }

    /** firstImageButton, under the name the callers use. */
    @NonNull
    public ImageButton getFlashButton() {
        return firstImageButton;
    }
}
