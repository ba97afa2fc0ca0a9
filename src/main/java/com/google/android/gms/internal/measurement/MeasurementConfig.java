package com.google.android.gms.internal.measurement;

/** One cached value of the analytics library's remote configuration: its entries by name. */
public final class MeasurementConfig {
    public final java.util.Map<String, String> entries = new java.util.HashMap<>();

    /** The number of entries (0 = an empty config). */
    public int entryCount() {
        return entries.size();
    }
}
