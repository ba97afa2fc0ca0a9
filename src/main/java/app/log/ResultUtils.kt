/*
 * Thin static wrappers over android.util.Log's debug and warning levels, for Java callers.
 */
package app.log

import android.util.Log

/** Logging of the recorder. */
object ResultUtils {
    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }
}
