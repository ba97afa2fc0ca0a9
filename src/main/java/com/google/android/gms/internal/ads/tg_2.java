package com.google.android.gms.internal.ads;

/** Ad loading switches (off: no ad service runs here). */
public final class tg_2 {
    public static final of_2 c = new of_2(Boolean.FALSE);
    public static final of_2 j = new of_2(Boolean.FALSE);

    private tg_2() {
    }
}
