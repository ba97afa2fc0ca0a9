package ux

import okhttp3.internal.platform.Platform

/** The HTTP client's platform log. */
object n {
    /** Logs [message] at [level] (an android.util.Log priority) with [t]. */
    @JvmStatic
    fun i(level: Int, message: String, t: Throwable?) = Platform.get().log(message, level, t)
}
