package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicBoolean;

/** The ad SDK's process-wide state: whether its start-up thread was started ({@code L}). */
public final class wc0 {
    public static wc0 X;
    public final int kind;
    public final Object L = new AtomicBoolean(false);

    public wc0(int kind) {
        this.kind = kind;
    }
}
