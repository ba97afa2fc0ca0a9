package com.google.android.gms.internal.ads;

import java.util.concurrent.Semaphore;

/** A count of permits ({@code a} takes some, waiting until they are free). */
public final class ld1 extends Semaphore {
    public ld1(int permits) {
        super(permits);
    }

    public void a(int count) {
        acquireUninterruptibly(count);
    }
}
