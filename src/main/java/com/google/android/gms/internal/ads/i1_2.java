package com.google.android.gms.internal.ads;

/** The ordering of a camera's output targets (no state of its own). */
public final class i1_2 {
}
