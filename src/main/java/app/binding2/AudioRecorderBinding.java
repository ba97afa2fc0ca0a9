package app.binding2;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.audio.RecorderVisualizerView;

/**
 * Groups the recorder's image button, text view and visualizer under one root. getView always
 * returns the ConstraintLayout root, never visualizerView or another child.
 */
public final class AudioRecorderBinding implements ViewProvider {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageButton imageButton;

    @NonNull
    public final CustomTextView textView;

    @NonNull
    public final RecorderVisualizerView visualizerView;

    public AudioRecorderBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageButton imageButton,
            @NonNull CustomTextView textView,
            @NonNull RecorderVisualizerView visualizerView
    ) {
        this.rootLayout = rootLayout;
        this.imageButton = imageButton;
        this.textView = textView;
        this.visualizerView = visualizerView;
    }

    @Override
    @NonNull
    public View getView() {
        return rootLayout;
    }
}
