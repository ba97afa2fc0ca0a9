package app.logging

/** The per-thread log tag holders of the app's loggers, and its info logger. */
object LoggerHolder {
    /** One logger's thread-local tag ([target]). */
    class Helper(@JvmField val target: ThreadLocal<String>)

    @JvmField
    val helpers: MutableList<Helper> = ArrayList()

    /** The app's info logger. */
    @JvmField
    val logger = InfoLogger()

    /** Logs at info level. */
    class InfoLogger {
        fun logInfo(vararg parts: Any?) {
            android.util.Log.i("App", parts.joinToString(" "))
        }
    }
}
