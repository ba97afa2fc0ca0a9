package camera

import impl.DeferrableSurface

/**
 * A capture session of a camera's session repository: the surfaces it holds, what stops it, and
 * the repository that owns it.
 */
class CameraSession(@JvmField val owner: Repository, @JvmField val closer: Closer) {
    @JvmField val lock = Any()
    @JvmField var heldSurfaces: List<DeferrableSurface>? = null
    @JvmField val sessionCallbacks = Callbacks()
    @JvmField val requestTracker = RequestTracker()
    private var sequenceId = 0

    /** The id of the next capture sequence. */
    fun nextSequenceId(): Int = synchronized(lock) { ++sequenceId }

    /** The session's state callbacks and the executor each runs on. */
    class Callbacks {
        @JvmField val callbacks: MutableSet<Any?> = HashSet()
        @JvmField val callbackExecutors: MutableMap<Any?, Any?> = android.util.ArrayMap()
    }

    /** The capture requests not yet completed. */
    class RequestTracker {
        @JvmField val pendingRequests: MutableSet<Any?> = HashSet()
    }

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
