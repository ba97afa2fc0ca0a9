package com.google.android.gms.internal.ads;

import android.media.MediaCodec;

/** The crypto info of one encrypted input buffer ({@code i}). */
public final class s61 {
    public MediaCodec.CryptoInfo i;
}
