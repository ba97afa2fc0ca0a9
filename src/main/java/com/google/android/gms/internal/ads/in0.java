package com.google.android.gms.internal.ads;

/** An event of the ad SDK's overlay: its code ({@code a}) and campaign data ({@code b}). */
public final class in0 {
    public final int a;
    public final String b;

    public in0(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
