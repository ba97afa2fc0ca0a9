package com.google.android.gms.internal.ads;

/**
 * A playback-state update of the media player: the acknowledged operations ({@code b}), whether
 * the position jumped ({@code c}) and why ({@code d}), and the new playback state ({@code e}).
 */
public final class s71 {
    public int b;
    public boolean c;
    public int d;
    public Object e;
}
