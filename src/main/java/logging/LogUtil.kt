package logging

import android.util.Log

/** Logging of the recorder. */
object LogUtil {
    @JvmStatic
    fun error(tag: String, message: String, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }
}
