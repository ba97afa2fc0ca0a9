package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.os.RemoteException;

/** Told the outcome of an ad query-info request: the signals ({@code onSuccess}) or an error message ({@code onFailure}). */
public interface QueryInfoCallback {
    void onFailure(String error) throws RemoteException;

    void onSuccess(String queryInfo, String requestJson, Bundle extras) throws RemoteException;
}
