package com.google.android.gms.internal.ads;

/** The binding of a room spinner's row view. */
public final class qh0 {
}
