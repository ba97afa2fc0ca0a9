package com.google.android.gms.measurement.internal

/** A measurement trigger to register: its URI ([M]) and the time it was made ([L]). */
class zzno(@JvmField val M: String, @JvmField val L: Long)
