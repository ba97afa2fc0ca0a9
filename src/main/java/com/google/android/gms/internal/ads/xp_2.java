package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/** A remote ad object told of a lifecycle event ({@code D}). */
public interface xp_2 {
    void D(int event) throws RemoteException;
}
