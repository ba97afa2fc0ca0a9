package com.google.android.gms.internal.ads;

/** Generates ad signals; reports to the tracker given to {@code a} and finishes with {@code h}. */
public interface gj0 {
    void a(dj0 tracker);

    void h();
}
