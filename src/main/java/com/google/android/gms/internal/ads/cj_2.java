package com.google.android.gms.internal.ads;

import vj.a_2;

/** The ad loader's native-ad listener ({@code kind} 1): a loaded ad ({@link #a}) goes to {@code listener}. */
public final class cj_2 {
    public final int kind;
    public final a_2 listener;

    public cj_2(int kind, a_2 listener) {
        this.kind = kind;
        this.listener = listener;
    }

    /** A native ad has loaded. */
    public void a(ln_2 ad) {
        listener.i(ad);
    }
}
