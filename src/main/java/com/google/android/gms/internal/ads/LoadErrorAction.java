package com.google.android.gms.internal.ads;

/** What to do after a failed load: its type ({@code a}: 0 and 1 retry), the retry delay and whether to reset the error count. */
public final class LoadErrorAction {
    public final int a;
    public final long b;
    public final boolean c;

    public LoadErrorAction(int a, long b, boolean c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
