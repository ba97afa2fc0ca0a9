package camera

/** A capture session: its lock, the platform session it wraps, and its [state]. */
class CaptureSession(@JvmField val session: Closer) {
    @JvmField val lock = Any()
    @JvmField var state: Int = 0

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
