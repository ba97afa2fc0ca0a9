package androidx.media3.ui;

import android.animation.Animator;

/**
 * Lays out the player controls: the animations that show ({@code q}) and hide ({@code r}) the
 * overflow buttons; {@code g} resets the hide timer (the media library's own step).
 */
public abstract class ControlViewLayoutManager {
    public Animator q;
    public Animator r;

    public abstract void g();
}
