package com.google.android.gms.internal.ads

/** An overlay event of the ads SDK: its code ([a]) and campaign data ([b]). */
class in0(@JvmField val a: Int, @JvmField val b: String?)
