package com.google.android.gms.internal.ads;

import android.os.Bundle;

/** Told the outcome of an ad query-info request: the signals ({@code e1}) or an error message ({@code B}). */
public interface uq_2 {
    void B(String error);

    void e1(String queryInfo, String requestJson, Bundle extras);
}
