package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.os.RemoteException;

/** Told the outcome of an ad query-info request: the signals ({@code e1}) or an error message ({@code B}). */
public interface uq_2 {
    void B(String error) throws RemoteException;

    void e1(String queryInfo, String requestJson, Bundle extras) throws RemoteException;
}
