package com.google.android.gms.internal.ads;

import android.content.Context;

/** The ad SDK's configuration switches (all off: no ad service runs here). */
public final class tf_2 {
    public static final AdsConfigFlag Aa = new AdsConfigFlag(Boolean.FALSE);
    public static final AdsConfigFlag Qa = new AdsConfigFlag(Boolean.FALSE);
    public static final AdsConfigFlag a7 = new AdsConfigFlag(Boolean.FALSE);
    public static final AdsConfigFlag f7 = new AdsConfigFlag(Boolean.FALSE);

    private tf_2() {
    }

    /** Loads the switches for {@code context}; there is no remote configuration to load here. */
    public static void a(Context context) {
    }
}
