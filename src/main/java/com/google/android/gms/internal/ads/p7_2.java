package com.google.android.gms.internal.ads;

/** Told that a load failed ({@code e}). */
public interface p7_2 {
    void e(LoadError error);
}
