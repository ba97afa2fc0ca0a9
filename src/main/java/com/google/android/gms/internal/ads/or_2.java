package com.google.android.gms.internal.ads;

/** Told that a load failed ({@code c}). */
public interface or_2 {
    void c(LoadError error);
}
