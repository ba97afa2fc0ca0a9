/*
 * Passes tagged debug, warning and error messages straight to android.util.Log; @JvmStatic lets
 * Java call them without the instance.
 */
package log

import android.util.Log

/** Tagged logging handed on to android.util.Log. */
object Logger {
    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    /**
     * Java also gets a form without the throwable.
     */
    @JvmStatic
    @JvmOverloads
    fun warn(tag: String, message: String, throwable: Throwable? = null) {
        Log.w(tag, message, throwable)
    }

    @JvmStatic
    @JvmOverloads
    fun error(tag: String, message: String, throwable: Throwable? = null) {
        Log.e(tag, message, throwable)
    }
}
