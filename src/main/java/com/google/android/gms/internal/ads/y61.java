package com.google.android.gms.internal.ads;

/** A decoder's counters as the media player reports them: {@code f} and {@code h} are the counts added to a loader's totals. */
public final class y61 {
    public int f;
    public int h;
}
