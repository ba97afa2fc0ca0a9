package com.google.android.gms.internal.ads;

/** An ad request update that carries an error message. */
public final class vu0 {
    public final String message;
    public final int kind;

    public vu0(String message, int kind) {
        this.message = message;
        this.kind = kind;
    }
}
