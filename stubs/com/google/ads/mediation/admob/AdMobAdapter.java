// Stand-in for play-services-ads' AdMob mediation adapter (the ads API part is not served here):
// only its class name is used, as the key of the AdMob network extras in an ad request.
package com.google.ads.mediation.admob;

/** The AdMob mediation adapter; its class name keys the AdMob extras bundle. */
public final class AdMobAdapter {
}
