/*
 * Forwards the camera code's tagged debug and warning messages to android.util.Log, the last form
 * with an optional throwable.
 */
package logging

import android.util.Log

/** The camera code's log. */
object CameraLog {
    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    fun warnWithError(tag: String, message: String, throwable: Throwable?) {
        Log.w(tag, message, throwable)
    }
}
