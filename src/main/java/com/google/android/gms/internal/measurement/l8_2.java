package com.google.android.gms.internal.measurement;

/** A group of the analytics library's switch flags, each off or 0 (no remote configuration arrives here). */
public final class l8_2 {
    public static final MeasurementFlag a = new MeasurementFlag(Boolean.FALSE);
}
