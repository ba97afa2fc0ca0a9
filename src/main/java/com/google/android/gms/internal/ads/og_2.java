package com.google.android.gms.internal.ads;

/** Content fetch switches (off: no ad service runs here). */
public final class og_2 {
    public static final of_2 b = new of_2(Boolean.FALSE);

    private og_2() {
    }
}
