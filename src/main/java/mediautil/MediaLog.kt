package mediautil

import android.util.Log

/** The media code's log. */
object MediaLog {
    @JvmStatic
    fun error(tag: String, message: String, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }
}
