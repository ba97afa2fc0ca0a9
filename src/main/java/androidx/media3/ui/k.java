package androidx.media3.ui;

/** An adapter of the player controls' track list; {@code C0} is its player control view. */
public abstract class k {
    public PlayerControlView C0;
}
