package app.logging

/** The per-thread log tag holders of the app's loggers. */
object LoggerHolder {
    /** One logger's thread-local tag ([target]). */
    class Helper(@JvmField val target: ThreadLocal<String>)

    @JvmField
    val helpers: MutableList<Helper> = ArrayList()
}
