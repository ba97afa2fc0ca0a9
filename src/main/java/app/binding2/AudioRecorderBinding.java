/*
 * Gives typed access to the views of the fragment_audio layout: a ConstraintLayout root holding an
 * image button, a CustomTextView and a RecorderVisualizerView. The inflate overloads create the
 * tree and pass its root to bind, and bind can also be called on an existing tree. bind requires
 * those three children plus the toolbar, and throws a NullPointerException naming the first id it
 * cannot find. getRecordButton, getTimerText and getWaveformView return the three child fields
 * under the names callers use.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.audio.RecorderVisualizerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutRes;
import app.di.ViewIds;
import com.google.android.gms.internal.ads.na_2;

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

    /** imageButton, under the name the callers use. */
    @NonNull
    public ImageButton getRecordButton() {
        return imageButton;
    }

    /** textView, under the name the callers use. */
    @NonNull
    public CustomTextView getTimerText() {
        return textView;
    }

    /** Inflates fragment_audio without a parent. */
    @NonNull
    public static AudioRecorderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates fragment_audio; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static AudioRecorderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.fragment_audio, parent, false);
        // When attachToParent is true, parent must not be null or addView throws. The view is
        // attached before bind, so a bind failure leaves it in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from fragment_audio; its root must be a ConstraintLayout. */
    @NonNull
    public static AudioRecorderBinding bind(@NonNull View rootView) {
        // If the root is not a ConstraintLayout, this cast throws ClassCastException before any
        // child is looked up.
        ConstraintLayout root = (ConstraintLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        // Lookups run in id-name order: audio_btn_take, audio_tv_timer, audio_visualizer,
        // layout_toolbar. When several are absent, only the first in that order appears in the
        // message, because id still holds it when the block is left.
        miss: {
            id = ViewIds.audio_btn_take;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (imageButton == null) break miss;
            id = ViewIds.audio_tv_timer;
            CustomTextView textView = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) break miss;
            id = ViewIds.audio_visualizer;
            RecorderVisualizerView visualizerView = (RecorderVisualizerView) ViewBindings.findChildViewById(rootView, id);
            if (visualizerView == null) break miss;
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            // The toolbar must exist, but it is only passed to na_2.b; no field keeps it.
            na_2.b(toolbar);
            return new AudioRecorderBinding(root, imageButton, textView, visualizerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName gives the full package:id/entry name. For example, a missing timer
        // yields a message ending in id/audio_tv_timer.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** visualizerView, under the name the callers use. */
    @NonNull
    public RecorderVisualizerView getWaveformView() {
        return visualizerView;
    }
}
