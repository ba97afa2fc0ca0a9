package com.google.android.gms.internal.measurement;

/**
 * A flag of the analytics library's remote configuration with its value ({@code a()}). No
 * measurement service runs here, so no remote values arrive and each flag keeps its default.
 */
public final class MeasurementFlag {
    private final Object value;

    public MeasurementFlag(Object value) {
        this.value = value;
    }

    public Object a() {
        return value;
    }
}
