package logs

import android.util.Log

/** Logging of the recorder and codec code. */
object ResultUtils {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }
}
