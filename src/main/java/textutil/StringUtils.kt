package textutil

import android.util.Log

/** Logs a value with its label. */
object StringUtils {
    @JvmStatic
    fun logValue(label: String, value: Int, tag: String) {
        Log.w(tag, label + value)
    }
}
