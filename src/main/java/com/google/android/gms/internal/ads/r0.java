package com.google.android.gms.internal.ads;

/** A media stream's timing as a seek map reads it: {@code e} units per second, {@code j} units in all. */
public final class r0 {
    public long e;
    public long j;
}
