package com.google.android.gms.internal.ads;

/** Ad signals switches (off: no ad service runs here). */
public final class qg_2 {
    public static final AdsConfigFlag e = new AdsConfigFlag(Boolean.FALSE);

    private qg_2() {
    }
}
