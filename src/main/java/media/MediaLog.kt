/*
 * Forwards the media code's tagged warnings and info messages to android.util.Log.
 */
package media

import android.util.Log

/** The media code's log. */
object MediaLog {
    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    fun info(tag: String, message: String) {
        Log.i(tag, message)
    }
}
