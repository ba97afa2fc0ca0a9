package logging

import android.util.Log

/** The app's log trees; [forest] logs to all of them (here: logcat). */
object LogTrees {
    @JvmField
    val forest = Forest()

    /** Logs to every tree. */
    class Forest {
        fun log(vararg parts: Any?) {
            Log.w("App", if (parts.isEmpty()) "request failed" else parts.joinToString(" "))
        }
    }
}
