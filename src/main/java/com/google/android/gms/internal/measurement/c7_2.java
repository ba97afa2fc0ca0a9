package com.google.android.gms.internal.measurement;

/** A group of the analytics library's switch flags, each off or 0 (no remote configuration arrives here). */
public final class c7_2 {
    public static final MeasurementFlag b = new MeasurementFlag(Boolean.FALSE);
    public static final MeasurementFlag c = new MeasurementFlag(Boolean.FALSE);
}
