package com.google.android.gms.internal.ads;

/** Content fetch switches (off: no ad service runs here). */
public final class og_2 {
    public static final AdsConfigFlag b = new AdsConfigFlag(Boolean.FALSE);

    private og_2() {
    }
}
