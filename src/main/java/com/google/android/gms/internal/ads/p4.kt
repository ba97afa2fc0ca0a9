package com.google.android.gms.internal.ads

/** A PDF417 codeword: its value [e] and the row number [f] it was read in. */
class p4(@JvmField val e: Int, @JvmField var f: Int)
