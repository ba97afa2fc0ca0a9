/*
 * Logs transport runtime lines under "TRuntime." tags; errors are always written.
 */
package app.logging

import android.util.Log

/** The transport runtime's log ("TRuntime." tags). */
object Logger2 {
    @JvmStatic
    fun error(tag: String, message: String, throwable: Throwable?) {
        Log.e("TRuntime.$tag", message, throwable)
    }

    @JvmStatic
    fun debug(tag: String, format: String, arg: Any?) {
        // isLoggable gets the tag cut to 23 characters, and the format is applied only when debug
        // is enabled.
        if (Log.isLoggable("TRuntime.$tag".take(23), Log.DEBUG)) Log.d("TRuntime.$tag", String.format(format, arg))
    }
}
