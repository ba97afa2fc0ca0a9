package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

/** A loaded native ad shown in the timeline; {@code a} is the ad service's side of it ({@code x()} releases it). */
public abstract class ln_2 extends NativeAd {
    public Service a;

    /** The ad service's side of a native ad. */
    public interface Service {
        void x() throws RemoteException;
    }
}
