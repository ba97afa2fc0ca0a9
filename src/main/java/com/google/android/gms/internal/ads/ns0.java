package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.ListenableFuture;

/** Starts a banner ad load and gives its future result ({@code a_6}). */
public interface ns0 {
    ListenableFuture<Object> a_6();
}
