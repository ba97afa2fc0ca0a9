package com.google.android.gms.internal.measurement;

/** One cached value of the analytics library's remote configuration. */
public final class v_2 {
}
