package com.google.android.gms.internal.ads;

/** What to do after a failed load: its type ({@code a}: 0 and 1 retry), the retry delay and whether to reset the error count. */
public final class x6_2 {
    public final int a;
    public final long b;
    public final boolean c;

    public x6_2(int a, long b, boolean c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
