package com.google.android.gms.internal.measurement;

/** A group of the analytics library's number flags, each off or 0 (no remote configuration arrives here). */
public final class w6_2 {
    public static final MeasurementFlag a = new MeasurementFlag(0L);
    public static final MeasurementFlag V = new MeasurementFlag(0L);
    public static final MeasurementFlag S = new MeasurementFlag(0L);
    public static final MeasurementFlag Y = new MeasurementFlag(0L);
    public static final MeasurementFlag d0 = new MeasurementFlag(0L);
    public static final MeasurementFlag x = new MeasurementFlag(0L);
    public static final MeasurementFlag w = new MeasurementFlag(0L);
    public static final MeasurementFlag a0 = new MeasurementFlag(0L);
    public static final MeasurementFlag r = new MeasurementFlag(0L);
    public static final MeasurementFlag D = new MeasurementFlag(0L);
}
