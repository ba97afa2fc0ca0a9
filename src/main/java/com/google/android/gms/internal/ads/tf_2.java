package com.google.android.gms.internal.ads;

import android.content.Context;

/** The ad SDK's configuration switches (all off: no ad service runs here). */
public final class tf_2 {
    public static final of_2 Aa = new of_2(Boolean.FALSE);
    public static final of_2 Qa = new of_2(Boolean.FALSE);
    public static final of_2 a7 = new of_2(Boolean.FALSE);
    public static final of_2 f7 = new of_2(Boolean.FALSE);

    private tf_2() {
    }

    /** Loads the switches for {@code context}; there is no remote configuration to load here. */
    public static void a(Context context) {
    }
}
