package com.google.android.gms.internal.ads;

/** An ad request update that carries a value. */
public final class wm0 {
    public final int kind;
    public final Object value;

    public wm0(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
