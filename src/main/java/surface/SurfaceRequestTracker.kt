package surface

import android.view.Surface
import camera.CameraSurfaceRequest

/** The surface request being served, its surface, and the session using it. */
class SurfaceRequestTracker {
    @JvmField var activeRequest: CameraSurfaceRequest? = null
    @JvmField var activeSurface: Surface? = null
    @JvmField var session: Session? = null

    /** A session drawing on the surface. */
    fun interface Session {
        fun release()
    }
}
