/*
 * Holds a LinearLayout, a FrameLayout and an int viewType supplied by the caller; it has no
 * inflate or bind.
 */
package app.binding2;

import androidx.annotation.NonNull;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.view.ViewProvider;

public final class SwitchableBinding implements ViewProvider {

    public final int viewType;

    public final LinearLayout linearLayout;

    public final FrameLayout frameLayout;

    public SwitchableBinding(LinearLayout linearLayout, FrameLayout frameLayout, int viewType) {
        this.viewType = viewType;
        this.linearLayout = linearLayout;
        this.frameLayout = frameLayout;
    }

    @Override
    public final View getView() {
        // Both branches return linearLayout, so getView gives the LinearLayout for viewType 0 and
        // for every other value; frameLayout is reachable only through the two getters.
        switch (viewType) {
            case 0:
                return linearLayout;
            default:
                return linearLayout;
        }
    }

    /** frameLayout, under the name its host gives it. */
    @NonNull
    public FrameLayout getContainer() {
        // getContainer and getActivityContainer return the same FrameLayout.
        return frameLayout;
    }

    /** frameLayout, under the name its host gives it. */
    @NonNull
    public FrameLayout getActivityContainer() {
        return frameLayout;
    }
}
