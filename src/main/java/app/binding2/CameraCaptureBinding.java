package app.binding2;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomTextView;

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
}
