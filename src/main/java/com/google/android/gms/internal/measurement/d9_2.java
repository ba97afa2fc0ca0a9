package com.google.android.gms.internal.measurement;

/** A group of the analytics library's switch flags, each off or 0 (no remote configuration arrives here). */
public final class d9_2 {
    public static final MeasurementFlag j = new MeasurementFlag(Boolean.FALSE);
    public static final MeasurementFlag i = new MeasurementFlag(Boolean.FALSE);
    public static final MeasurementFlag k = new MeasurementFlag(Boolean.FALSE);
    public static final MeasurementFlag f = new MeasurementFlag(Boolean.FALSE);
}
