package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

/** A loaded native ad shown in the timeline. */
public abstract class ln_2 extends NativeAd {
}
