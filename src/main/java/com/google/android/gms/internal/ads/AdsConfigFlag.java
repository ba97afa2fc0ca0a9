package com.google.android.gms.internal.ads;

/**
 * A switch of the ad SDK's remote configuration with its value ({@code p}). No ad service runs
 * here, so no remote values arrive and each switch keeps its value.
 */
public final class AdsConfigFlag {
    private final Object value;

    public AdsConfigFlag(Object value) {
        this.value = value;
    }

    /** The switch's value. */
    public Object p() {
        return value;
    }
}
