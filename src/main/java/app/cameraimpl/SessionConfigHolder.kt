package app.cameraimpl

/** A session config's repeating capture config: its tags and callbacks. */
class SessionConfigHolder {
    @JvmField
    val captureConfig = CaptureConfig()

    /** The capture config: tags and the callbacks told of results. */
    class CaptureConfig {
        @JvmField val tags = MutableTagMap()
        @JvmField val callbacks = ArrayList<Any>()

        fun addCallback(callback: Any) {
            callbacks.add(callback)
        }

        fun removeCallback(callback: Any) {
            callbacks.remove(callback)
        }
    }
}
