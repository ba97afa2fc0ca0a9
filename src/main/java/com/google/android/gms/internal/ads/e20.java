package com.google.android.gms.internal.ads;

/** Told each update of an ad request ({@code m1}). */
public interface e20 {
    void m1(Object update);
}
