package com.google.android.gms.ads.internal.client;

/** An error the ads service reports: its code and message. */
public final class zze {
    public final int code;
    public final String message;

    public zze(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
