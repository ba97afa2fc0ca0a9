package com.google.android.gms.internal.ads

/** An ad loading error: its code and message. */
open class LoadError(@JvmField val code: Int, @JvmField val message: String?) {
    override fun toString(): String = "Error $code: $message"
}
