package com.google.android.gms.internal.ads;

/** A pool of byte arrays that image decoding borrows buffers from. */
public interface fa0 {
}
