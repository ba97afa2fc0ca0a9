package com.google.android.gms.internal.ads;

/** Ad signals switches (off: no ad service runs here). */
public final class qg_2 {
    public static final of_2 e = new of_2(Boolean.FALSE);

    private qg_2() {
    }
}
