/*
 * Stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads; the registry serves only an
 * empty ads-lite shell): why an ad didn't load. No ad service can be reached here, so every load ends
 * with NO_FILL.
 */
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    /** The ad request was fine, but no ad was returned. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static final String DOMAIN = "com.google.android.gms.ads";

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The error every load reports: there is no ad service to fill the request. */
    public static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No ad service is available, so no ad was loaded.", DOMAIN);
    }
}
