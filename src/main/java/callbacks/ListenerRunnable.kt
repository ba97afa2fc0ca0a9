package callbacks

import camera.SessionConfig

/**
 * Calls a listener on the thread it runs on, the call picked by [kind]: kind 6 tells a session
 * config's error listener ([listener]) that its surface needs a reset.
 */
class ListenerRunnable(
    @JvmField val kind: Int,
    @JvmField val listener: Any?,
    @JvmField val subject: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            6 -> (listener as SessionConfig.ErrorListener).onError(
                subject as SessionConfig,
                SessionConfig.SESSION_ERROR_SURFACE_NEEDS_RESET
            )
        }
    }
}
