package com.google.android.gms.internal.ads;

/**
 * The ad SDK's start-up work for the application ({@code kind} 9). No ad service runs here, so
 * there is nothing to start.
 */
public final class at0 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public at0(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
    }
}
