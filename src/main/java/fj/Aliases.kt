package fj

/** The error of a failed ad load. */
typealias h_2 = com.google.android.gms.ads.LoadAdError
