package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Loads an ad of {@code kind} for a request into {@code k}'s callback. No ad service runs here
 * (the ads stand-in shows no ad), so nothing loads and the callback is not called.
 */
public final class go_2 {
    public final int kind;
    public final Context context;
    public final Object request;

    public go_2(int kind, Context context, Object request) {
        this.kind = kind;
        this.context = context;
        this.request = request;
    }

    public void k(Object callback) {
    }
}
