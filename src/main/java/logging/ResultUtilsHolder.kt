/*
 * Passes tagged debug messages, and warnings with a throwable that may be null, to
 * android.util.Log.
 */
package logging

import android.util.Log

/** The camera code's log. */
object ResultUtilsHolder {
    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun warn(tag: String, message: String, throwable: Throwable?) {
        Log.w(tag, message, throwable)
    }
}
