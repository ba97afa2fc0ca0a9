package com.google.android.gms.internal.ads;

/**
 * A switch of the ad SDK's remote configuration with its value ({@code p}). No ad service runs
 * here, so no remote values arrive and each switch keeps its value.
 */
public final class of_2 {
    private final Object value;

    public of_2(Object value) {
        this.value = value;
    }

    /** The switch's value. */
    public Object p() {
        return value;
    }
}
