package logging

import android.util.Log

/** The camera code's log. */
object Logger {
    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }
}
