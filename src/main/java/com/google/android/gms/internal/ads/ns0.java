package com.google.android.gms.internal.ads;

/** Marker of one of the callbacks the timeline helper serves; no member is called through it. */
public interface ns0 {
}
