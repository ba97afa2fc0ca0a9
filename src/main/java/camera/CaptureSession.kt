package camera

/** A capture session: its lock, the platform session it wraps, its [state] and its surfaces. */
class CaptureSession(@JvmField val session: Closer) {
    @JvmField val lock = Any()
    @JvmField var state: Int = 0
    @JvmField var isOpen: Boolean = false
    @JvmField var surfaces: List<Closer>? = null

    fun log(message: String) {
        android.util.Log.d("CaptureSession", message)
    }

    fun close() {
        synchronized(lock) {
            session.close()
            state = 5
        }
    }

    /** Something the session closes. */
    fun interface Closer {
        fun close()
    }
}
