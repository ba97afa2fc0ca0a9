package camera

/** A capture session's configuration: its surfaces and the listener told of session errors. */
class SessionConfig(
    private val surfaceList: List<Any?>,
    @JvmField val errorListener: ErrorListener?
) {
    fun surfaces(): List<Any?> = surfaceList

    /** Told when a session built from the config fails. */
    fun interface ErrorListener {
        fun onError(sessionConfig: SessionConfig, error: Int)
    }

    companion object {
        const val SESSION_ERROR_SURFACE_NEEDS_RESET: Int = 0
    }
}
