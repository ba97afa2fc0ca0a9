package com.google.android.gms.internal.ads;

/** Ad loading switches (off: no ad service runs here). */
public final class tg_2 {
    public static final AdsConfigFlag c = new AdsConfigFlag(Boolean.FALSE);
    public static final AdsConfigFlag j = new AdsConfigFlag(Boolean.FALSE);

    private tg_2() {
    }
}
