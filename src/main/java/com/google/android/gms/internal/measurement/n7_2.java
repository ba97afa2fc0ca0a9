package com.google.android.gms.internal.measurement;

/** A group of the analytics library's switch flags, each off or 0 (no remote configuration arrives here). */
public final class n7_2 {
    public static final MeasurementFlag c = new MeasurementFlag(Boolean.FALSE);
}
