package com.bumptech.glide;

import android.view.View;

import androidx.camera.core.processing.TargetUtils;
import androidx.viewbinding.ViewBindings;

/**
 * View lookups shared by the screens' hand-bound layouts, and the camera target names that the
 * capture pipeline logs.
 */
public final class c_2 {

    private c_2() {
    }

    /** The child view of {@code rootView} with this id, or null when the layout has none. */
    public static <T extends View> T k(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** Readable names of the camera use-case targets in the bit mask {@code targets}. */
    public static String o(int targets) {
        return TargetUtils.getHumanReadableName(targets);
    }
}
