package com.google.android.gms.internal.ads;

/** Listener of an ad's events, set on the ads service. */
public interface AdEventListener {
}
