package com.google.android.gms.internal.ads;

/** Options of an ad request, set on the ads service. */
public final class tl {
}
