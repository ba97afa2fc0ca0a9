package com.google.android.gms.internal.ads;

/** The ads SDK's version info: {@code G} is the SDK version string. */
public final class zzbzl {
    public final String G;

    public zzbzl(String version) {
        this.G = version;
    }
}
