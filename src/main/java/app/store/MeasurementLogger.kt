package app.store

import android.util.Log

/**
 * The measurement service's log: [error] and [warn] channels; [wrap] marks a value as safe to
 * log.
 */
class MeasurementLogger {
    @JvmField val error = Channel(Log.ERROR)
    @JvmField val warn = Channel(Log.WARN)

    /** One log level. */
    class Channel(private val priority: Int) {
        fun logArg(arg: Any?, message: String) {
            Log.println(priority, TAG, "$message: $arg")
        }

        fun logArgs(first: Any?, second: Any?, message: String) {
            Log.println(priority, TAG, "$message: $first, $second")
        }

        fun logFormatted(message: String, first: Any?, second: Any?, third: Any?) {
            Log.println(priority, TAG, "$message: $first, $second, $third")
        }
    }

    companion object {
        private const val TAG = "FA"

        @JvmStatic
        fun wrap(value: Any?): Any? = value
    }
}
