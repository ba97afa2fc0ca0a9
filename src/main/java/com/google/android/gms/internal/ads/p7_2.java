package com.google.android.gms.internal.ads;

/** Marker of one of the callbacks the merged holders serve; no member is called through it. */
public interface p7_2 {
}
