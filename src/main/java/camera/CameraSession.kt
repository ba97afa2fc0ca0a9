package camera

import impl.DeferrableSurface

/**
 * A capture session of a camera's session repository: the surfaces it holds, what stops it, and
 * the repository that owns it.
 */
class CameraSession(@JvmField val owner: Repository, @JvmField val closer: Closer) {
    @JvmField val lock = Any()
    @JvmField var heldSurfaces: List<DeferrableSurface>? = null

    /** Stops the session's pending work. */
    fun interface Closer {
        fun stop()
    }

    /** The camera's sessions, and the ones being created. */
    class Repository {
        @JvmField val lock = Any()
        @JvmField val creatingSessions: MutableSet<CameraSession> = LinkedHashSet()
        private val all = ArrayList<CameraSession>()

        fun sessions(): ArrayList<CameraSession> = synchronized(lock) { ArrayList(all) }

        fun add(session: CameraSession) {
            synchronized(lock) { all.add(session) }
        }
    }
}
