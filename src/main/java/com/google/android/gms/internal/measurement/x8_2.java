package com.google.android.gms.internal.measurement;

/** A group of the analytics library's number flags, each off or 0 (no remote configuration arrives here). */
public final class x8_2 {
    public static final MeasurementFlag b = new MeasurementFlag(0L);
}
